/*
 * Orders items by one key chosen by variant; each case casts both arguments to the type it
 * expects, so a list of the wrong element type for the variant throws ClassCastException.
 */
package app.wallpaper2;

import java.io.File;
import java.util.Comparator;
import kotlin.Pair;

public final class ItemComparator implements Comparator {
    // 0: pairs by text, 1: videos by id, 2: files newest first, other: wallpapers by id
    public final int variant;

    public ItemComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.variant) {
            case 0:
                return P2.c_2.i((String) ((Pair) left).getSecond(), (String) ((Pair) right).getSecond());
            case 1:
                return P2.c_2.i(((ScreensaverVideo) left).id, ((ScreensaverVideo) right).id);
            case 2:
                // Right's time goes first and left's second here, the reverse of every other case.
                return P2.c_2.i(Long.valueOf(((File) right).lastModified()), Long.valueOf(((File) left).lastModified()));
            default:
                return P2.c_2.i(((Wallpaper) left).id, ((Wallpaper) right).id);
        }
    }
}
