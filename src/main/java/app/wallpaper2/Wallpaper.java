/*
 * Value object for one catalog entry: id, kind, title and caption. The constructor passes id and
 * title to p3.j_2.e but not caption, which hashCode counts as 0 when null.
 */
package app.wallpaper2;

import k1.DebugLog;

public final class Wallpaper {
    public final String id;
    public final WallpaperKind kind;
    public final String title;
    public final String caption;

    public Wallpaper(String id, WallpaperKind kind, String title, String caption) {
        p3.j_2.e(id, "id");
        p3.j_2.e(title, "title");
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.caption = caption;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Wallpaper)) {
            return false;
        }
        Wallpaper wallpaper = (Wallpaper) obj;
        // kind is compared by identity, which is enough for enum constants.
        return p3.j_2.a(this.id, wallpaper.id) && this.kind == wallpaper.kind && p3.j_2.a(this.title, wallpaper.title) && p3.j_2.a(this.caption, wallpaper.caption);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        // The hash grows as id's hash times 31, plus kind's hash, times 31, then goes with title
        // through DebugLog.hashCombine before caption's hash is added.
        int hashCombine = DebugLog.hashCombine((this.kind.hashCode() + hashCode) * 31, 31, this.title);
        String caption = this.caption;
        return hashCombine + (caption == null ? 0 : caption.hashCode());
    }

    @Override
    public final String toString() {
        return "Wallpaper(id=" + this.id + ", kind=" + this.kind + ", title=" + this.title + ", caption=" + this.caption + ")";
    }
}
