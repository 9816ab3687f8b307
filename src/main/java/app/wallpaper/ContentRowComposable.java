/*
 * Holds the arguments of a ScreensaverKt.TimeOverlay call and makes that call again each time i is
 * invoked with a Composer, returning Z2.o_2.a.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;

import java.time.LocalDateTime;
import kotlin.jvm.functions.Function2;

public final class ContentRowComposable implements o3.e_2 {
    public final String name;
    public final LocalDateTime dateTime;
    public final boolean highlighted;
    public final boolean selected;
    public final int changed;
    public final int dimen;

    public ContentRowComposable(String name, LocalDateTime dateTime, boolean highlighted, boolean selected,
            int changed, int dimen) {
        this.name = name;
        this.dateTime = dateTime;
        this.highlighted = highlighted;
        this.selected = selected;
        this.changed = changed;
        this.dimen = dimen;
    }

    @Override
    public final Object i(Object obj, Object obj_) {
        Composer composer = (Composer) obj;
        ((Number) obj_).intValue();
        // Sets the low bit of the stored changed flags before A.b_2.D, so a stored 6 gives 7 and a
        // stored 7 stays 7.
        int mask = A.b_2.D(this.changed | 1);
        ScreensaverKt.TimeOverlay(this.name, this.dateTime, this.highlighted, this.selected, composer, mask, this.dimen);
        return Z2.o_2.a;
    }
}
