/*
 * Zero-argument action that copies the current restriction rules with one value replaced by
 * amount, stores the copy through KidsRestrictions.setRules, and then calls
 * GuardController.scheduleTick. The mode chooses which argument of RestrictedRules.copy carries
 * amount, and the last copy argument changes along with it. Only mode 2 checks the copy with
 * isValid before storing it.
 */
package app.wallpaper;

import app.tv.GuardController;
import app.restriction.KidsRestrictions;
import app.restriction.RestrictedRules;
import o3.Function0;
import kotlin.Unit;

public final class ScreenOffsetAction implements Function0 {
    public final RestrictedRules offset;
    public final int amount;
    public final int mode;

    public ScreenOffsetAction(RestrictedRules offset, int amount, int mode) {
        this.mode = mode;
        this.offset = offset;
        this.amount = amount;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Modes 0, 1 and 2 put amount in the fourth, second and third value slot, with last
        // arguments 47, 61 and 55. Any other mode puts it in the first slot with 62.
        switch (this.mode) {
            case 0: {
                int amount = this.amount;
                RestrictedRules rules = RestrictedRules.copy(this.offset, 0, 0, 0, amount, 47);
                boolean initialized = KidsRestrictions.initialized;
                KidsRestrictions.setRules(rules);

                GuardController.scheduleTick();
                return unit;
            }
            case 1: {
                int amount = this.amount;
                RestrictedRules rules = RestrictedRules.copy(this.offset, 0, amount, 0, 0, 61);
                boolean initialized = KidsRestrictions.initialized;
                KidsRestrictions.setRules(rules);

                GuardController.scheduleTick();
                return unit;
            }
            case 2: {
                int amount = this.amount;
                RestrictedRules rules = RestrictedRules.copy(this.offset, 0, 0, amount, 0, 55);
                boolean initialized = KidsRestrictions.initialized;
                // A copy that fails isValid is copied once more from itself, with zeros and last
                // argument 59, before being stored. That second copy is not checked again.
                if (!rules.isValid()) {
                    rules = RestrictedRules.copy(rules, 0, 0, 0, 0, 59);
                }

                KidsRestrictions.setRules(rules);

                // The tick is scheduled only after the new rules are stored, so it runs against
                // the updated rules.
                GuardController.scheduleTick();
                return unit;
            }
            default: {
                int amount = this.amount;
                RestrictedRules rules = RestrictedRules.copy(this.offset, amount, 0, 0, 0, 62);
                boolean initialized = KidsRestrictions.initialized;
                KidsRestrictions.setRules(rules);

                GuardController.scheduleTick();
                return unit;
            }
        }
    }
}
