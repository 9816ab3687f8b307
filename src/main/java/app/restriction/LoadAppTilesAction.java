package app.restriction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The visual effects level; value is kept under effects in "settings". Auto gives lite effects
 * on a low-RAM device (AppSettings.getUsesLiteEffects).
 */
public enum LoadAppTilesAction {
    Auto("auto", "auto"),
    Lite("lite", "lite"),
    Full("full", "full");

    public static final List<LoadAppTilesAction> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String value;
    public final String tier;

    LoadAppTilesAction(String value, String tier) {
        this.value = value;
        this.tier = tier;
    }
}
