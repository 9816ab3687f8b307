/*
 * Runs as a no-argument task returning Unit that either deletes a photo wallpaper or selects a
 * wallpaper, both through WallpaperController's static state. Deletion finds the entry, removes
 * its file and cached bitmaps, reloads the catalog and then repairs the selection; selection just
 * passes wallpaperId to WallpaperController.select.
 */
package app.wallpaper2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class PhotoDeleteTask implements o3.a_2 {
    // 0 deletes the photo wallpaper with this id, any other value selects it
    public final int variant;
    public final String wallpaperId;

    public PhotoDeleteTask(String wallpaperId, int variant) {
        this.variant = variant;
        this.wallpaperId = wallpaperId;
    }

    @Override
    public final Object b() {
        int variant = this.variant;
        String id = this.wallpaperId;
        switch (variant) {
            case 0:
                final WallpaperController wallpaperController = WallpaperController.instance;
                Iterator it = WallpaperController.getCatalog().iterator();
                Object next;
                // Takes the first catalog entry matching wallpaperId whose kind is Photo; entries
                // of other kinds with the same id are passed over, and no match leaves files,
                // cache and selection untouched.
                while (true) {
                    if (it.hasNext()) {
                        next = it.next();
                        Wallpaper wallpaper = (Wallpaper) next;
                        if (p3.j_2.a(wallpaper.id, id) && wallpaper.kind == WallpaperKind.Photo) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                final Wallpaper found = (Wallpaper) next;
                if (found != null) {
                    File file = WallpaperController.fileFor(found);
                    if (file != null) {
                        file.delete();
                    }
                    // The photo's own bitmap and the "photos:rotate" one are removed together
                    // while holding the cache's monitor.
                    HashMap hashMap = WallpaperController.bitmapCache;
                    synchronized (hashMap) {
                        hashMap.remove(id);
                        hashMap.remove("photos:rotate");
                    }
                    WallpaperController.reloadCatalog();
                    // Selection is checked only after reloadCatalog: a deleted selection falls
                    // back to "daily:latest", and a "photos:rotate" selection just has its
                    // backdrop refreshed.
                    if (p3.j_2.a(WallpaperController.getSelectedId(), id)) {
                        WallpaperController.select("daily:latest");
                    } else if (p3.j_2.a(WallpaperController.getSelectedId(), "photos:rotate")) {
                        WallpaperController.refreshBackdrop();
                    }
                }
                return Z2.o_2.a;
            default:
                WallpaperController wallpaperController2 = WallpaperController.instance;
                WallpaperController.select(id);
                return Z2.o_2.a;
        }
    }
}
