/*
 * Holds the arguments of a ScreensaverKt.SkipAnimation call, including a shared MutableIntState
 * and FilmSupport instance, and makes that call again with the stored values whenever i is invoked
 * with a Composer.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;

import java.time.LocalDateTime;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ContentSectionComposable implements o3.e_2 {
    public final boolean visible;
    public final List items;
    public final LocalDateTime dateTime;
    public final androidx.compose.runtime.MutableIntState state;
    public final FilmSupport config;
    public final int flags;
    public final int mode;

    public ContentSectionComposable(boolean visible, List items, LocalDateTime dateTime, androidx.compose.runtime.MutableIntState state,
            FilmSupport config, int flags, int mode) {

        this.visible = visible;
        this.items = items;
        this.dateTime = dateTime;
        this.state = state;
        this.config = config;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object i(Object obj, Object obj_) {

        Composer composer = (Composer) obj;
        ((Number) obj_).intValue();
        // The low bit of flags is set before A.b_2.D, so stored flags of 4 and 5 both pass 5.
        int changed = A.b_2.D(this.flags | 1);
        ScreensaverKt.SkipAnimation(this.visible, this.items, this.dateTime, this.state, this.config, composer, changed, this.mode);
        return Z2.o_2.a;
    }
}
