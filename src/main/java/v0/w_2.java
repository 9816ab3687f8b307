package v0;

import app.launcher.AppEntry;
import app.launcher.TvAppLists;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * The sort keys of TvAppLists.defaultStyles, the factory order of the home row: settings and
 * launcher packages last (25), known video apps first in their list order (26), leanback apps
 * before others (27), then by label (28).
 */
public final class w_2 implements Function1 {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        AppEntry entry = (AppEntry) obj;
        switch (this.kind) {
            case 25:
                return Boolean.valueOf(TvAppLists.settingsPackages.contains(entry.packageName));
            case 26: {
                int index = TvAppLists.videoPackages.indexOf(entry.packageName);
                return Integer.valueOf(index < 0 ? Integer.MAX_VALUE : index);
            }
            case 27:
                return Boolean.valueOf(!entry.leanback);
            default:
                return entry.label.toLowerCase(Locale.ROOT);
        }
    }
}
