package app.wallpaper2;

import app.restriction.KidsRestrictions;
import app.restriction.RestrictedRules;
import app.restriction.RestrictionKind;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saves the kids settings the phone page sent (PhoneWebHandler.saveKidsConfig, already checked
 * there), on the main thread: the kind, the rules, the allowed keys, blocking other apps, and
 * whether the mode is on.
 */
public final class KidsConfigApply implements Function0<Object> {
    public final RestrictionKind kind;
    public final LinkedHashMap<String, String> form;
    public final RestrictedRules rules;
    public final List allowed;
    public final boolean enabled;

    public KidsConfigApply(RestrictionKind kind, LinkedHashMap<String, String> form, RestrictedRules rules,
                           List allowed, boolean enabled) {
        this.kind = kind;
        this.form = form;
        this.rules = rules;
        this.allowed = allowed;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        KidsRestrictions.setKind(kind);
        KidsRestrictions.setRules(rules);
        KidsRestrictions.setAllowed(allowed);
        // blockOthers is the one kids setting of the page's state that the form carries beyond
        // the fields read above: only "1" turns it on, a missing field keeps it, like "enabled".
        String block = form.get("blockOthers");
        if (block != null) {
            KidsRestrictions.setBlockOthers(block.equals("1"));
        }
        // Turning the mode on also locks; a save that leaves it on does not lock again.
        if (enabled != KidsRestrictions.isEnabled()) {
            KidsRestrictions.setEnabled(enabled);
        }
        return Unit.INSTANCE;
    }
}
