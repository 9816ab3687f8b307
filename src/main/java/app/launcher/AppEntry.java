/*
 * Holds one immutable home-screen tile: an installed app, a TV input source or a shortcut, with
 * its label, launch component and drawn art. Callers build it through the main constructor, or
 * through the flag constructor that drops chosen optional fields. toIntent turns the tile into the
 * Intent that opens it. It prefers the source's intent, then the stored shortcut, then an intent
 * built from the component.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Intent;

import aerial.mitv.TvSource;

public final class AppEntry {

    public final String packageName;
    public final String label;
    public final ComponentName component;
    public final boolean leanback;
    public final boolean removable;
    public final AerialTile art;
    public final TvSource source;
    public final Folder folder;
    public final Intent shortcut;

    /**
     * Requires non-null packageName, label and art, while component, source, folder and shortcut
     * may be null. The alias fields are filled from the same arguments, so id and key always equal
     * packageName, title equals label and artwork equals art.
     */
    public AppEntry(String packageName, String label, ComponentName component,
                    boolean leanback, boolean removable, AerialTile art,
                    TvSource source, Folder folder, Intent shortcut) {
        p3.j_2.e(packageName, "packageName");
        p3.j_2.e(label, "label");
        p3.j_2.e(art, "art");

        this.packageName = packageName;
        this.label = label;
        this.component = component;
        this.leanback = leanback;
        this.removable = removable;
        this.art = art;
        this.source = source;
        this.folder = folder;
        this.shortcut = shortcut;
        this.id = packageName;
        this.key = packageName;
        this.title = label;
        this.artwork = art;
    }

    /**
     * Each set bit in defaults discards one argument: 64 the source, 128 the folder and 256 the
     * shortcut. For example, 448 (64+128+256) drops all three, as app tiles do, while 384
     * (128+256) keeps only the source, as input tiles do. Bits outside these three have no effect.
     */
    public AppEntry(String packageName, String label, ComponentName component, boolean leanback, boolean removable, AerialTile art, TvSource source, Folder folder, Intent shortcut, int defaults) {
        this(packageName, label, component, leanback, removable, art, (defaults & 64) != 0 ? null : source, (defaults & 128) != 0 ? null : folder, (defaults & 256) != 0 ? null : shortcut);
    }

    /**
     * Returns a new entry that differs only in its label; unlike the main constructor, it also
     * insists on a non-null component.
     */
    public static AppEntry copy(AppEntry appEntry, String label) {
        String packageName = appEntry.packageName;
        ComponentName component = appEntry.component;
        boolean leanback = appEntry.leanback;
        boolean removable = appEntry.removable;
        AerialTile art = appEntry.art;
        TvSource tvSource = appEntry.source;
        Folder folder = appEntry.folder;
        Intent intent = appEntry.shortcut;
        p3.j_2.e(packageName, "packageName");
        p3.j_2.e(component, "component");
        p3.j_2.e(art, "art");
        return new AppEntry(packageName, label, component, leanback, removable, art, tvSource, folder, intent);
    }

    public final AerialTile getArt() {
        return art;
    }

    public final String getPackageName() {
        return packageName;
    }

    /**
     * Builds a fresh Intent on each call, so callers can add extras or flags without altering the
     * stored source or shortcut intent. The order of preference is the source's intent, then the
     * shortcut, then an intent for component.
     */
    public final Intent toIntent() {
        Intent build;
        TvSource source1 = this.source;
        if (source1 != null) {
            build = new Intent(source1.intent);
        } else {
            Intent shortcut1 = this.shortcut;
            if (shortcut1 != null) {
                build = new Intent(shortcut1);
            } else {
                build = null;
            }
        }
        if (build != null) {
            return build;
        }
        // When the shared inputCache flag is true, the intent names only the component, with no
        // action or category. Otherwise it is a MAIN launch, with the leanback or regular launcher
        // category chosen by the leanback field. Both carry FLAG_ACTIVITY_NEW_TASK, which is
        // needed to start an activity from a non-activity context, and
        // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED.
        if (((Boolean) InputTiles.inputCache.getValue()).booleanValue()) {
            Intent addFlags = new Intent().setComponent(this.component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            p3.j_2.d(addFlags, "addFlags(...)");
            return addFlags;
        }
        Intent addFlags2 = new Intent("android.intent.action.MAIN").addCategory(this.leanback ? "android.intent.category.LEANBACK_LAUNCHER" : "android.intent.category.LAUNCHER").setComponent(this.component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        p3.j_2.d(addFlags2, "addFlags(...)");
        return addFlags2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppEntry)) {
            return false;
        }
        AppEntry appEntry = (AppEntry) obj;
        // Compares only the nine constructor fields; the alias fields are derived from them and
        // need no separate check.
        return p3.j_2.a(this.packageName, appEntry.packageName) && p3.j_2.a(this.label, appEntry.label) && p3.j_2.a(this.component, appEntry.component) && this.leanback == appEntry.leanback && this.removable == appEntry.removable && p3.j_2.a(this.art, appEntry.art) && p3.j_2.a(this.source, appEntry.source) && p3.j_2.a(this.folder, appEntry.folder) && p3.j_2.a(this.shortcut, appEntry.shortcut);
    }

    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiplier of 31; 1231 and 1237 are
        // the values Boolean.hashCode gives for true and false. Nullable fields contribute 0 when
        // null.
        int base = (((((this.component.hashCode() + k1.e_2.f(this.packageName.hashCode() * 31, 31, this.label)) * 31) + (this.leanback ? 1231 : 1237)) * 31) + (this.removable ? 1231 : 1237)) * 31;
        int withArt = (this.art.hashCode() + base) * 31;
        TvSource tvSource = this.source;
        int withSource = (withArt + (tvSource == null ? 0 : tvSource.hashCode())) * 31;
        Folder folder = this.folder;
        int withFolder = (withSource + (folder == null ? 0 : folder.hashCode())) * 31;
        Intent intent = this.shortcut;
        return withFolder + (intent != null ? intent.hashCode() : 0);
    }

    /**
     * The output names only the nine constructor fields, in the form AppEntry(field=value, ...).
     */
    public final String toString() {
        StringBuilder builder = A.k_2.F("AppEntry(packageName=", this.packageName, ", label=", this.label, ", component=");
        builder.append(this.component);
        builder.append(", leanback=");
        builder.append(this.leanback);
        builder.append(", removable=");
        builder.append(this.removable);
        builder.append(", art=");
        builder.append(this.art);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", folder=");
        builder.append(this.folder);
        builder.append(", shortcut=");
        builder.append(this.shortcut);
        builder.append(")");
        return builder.toString();
    }

    /*
     * The names the Java home screens read for the fields above (the Kotlin callers have the same
     * names as extension properties in EntryNames.kt and ScreensaverItemNames.kt): an app's id and
     * key are its package name, its title its label, its artwork its tile art.
     */
    public final String id;
    public final String key;
    public final String title;
    public final AerialTile artwork;

    /** The tile's key, as the phone page asks for it (PhoneWebHandler). */
    public final String packageName() {
        return this.packageName;
    }

    public final String getKey() {
        return key;
    }

    public final AerialTile getArtwork() {
        return artwork;
    }

    /**
     * The kids grid (SchedulePanels.ShowItemGrid) shows its "synced" message when a chosen entry
     * has this set. Nothing in the code sets or describes it, so it stays null and the grid shows
     * the plain message.
     */
    public final Object syncInfo = null;
}
