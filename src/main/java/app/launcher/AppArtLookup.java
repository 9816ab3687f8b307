package app.launcher;

import android.content.pm.PackageManager;

/** The phone page's name (PhoneWebHandler) for the per-app art style lookup (ExtraInfoLoader). */
public final class AppArtLookup {
    private AppArtLookup() {
    }

    /** The app's label style, or null when it has none. */
    public static LabelStyle forPackage(PackageManager pm, String pkg) {
        return ExtraInfoLoader.findAppInfo(pm, pkg);
    }
}
