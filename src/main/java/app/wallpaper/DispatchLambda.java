/*
 * Replays one of two composable calls with stored arguments when invoked with a Composer and an
 * int: variant 0 calls SchedulePanels.SectionButton, and every other variant calls
 * ScreensaverKt.PhotoScreen.
 */
package app.wallpaper;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.SharedFlow;
import app.wallpaper2.Wallpaper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.time.LocalDateTime;
import androidx.compose.ui.focus.FocusRequester;
import ui.IconKind;

public final class DispatchLambda implements Function2 {
    public final int variant;
    /**
     * The four Object slots get their types only from the casts in invoke, which differ per
     * variant; a value of the wrong type for the chosen variant fails there with
     * ClassCastException.
     */
    public final Object $title;
    public final Object $subtitle;
    public final Object $icon;
    public final Object $trailing;
    public final int $xChange;
    public final int $yChange;

    public DispatchLambda(Object $title, Object $subtitle, Object $icon, Object $trailing, int $xChange, int $yChange, int variant) {
        this.variant = variant;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$icon = $icon;
        this.$trailing = $trailing;
        this.$xChange = $xChange;
        this.$yChange = $yChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                // $xChange gets its lowest bit set before it goes through updateChangedFlags,
                // while $yChange is passed unchanged as the final argument; the other branch
                // splits them the same way.
                SchedulePanels.SectionButton((String) this.$title, (IconKind) this.$subtitle, (FocusRequester) this.$icon, (Function0) this.$trailing, (Composer) obj, ComposeHelpers.updateChangedFlags(this.$xChange | 1), this.$yChange);
                break;
            default:
                ((Number) obj2).intValue();
                ScreensaverKt.PhotoScreen((LocalDateTime) this.$title, (SharedFlow) this.$subtitle, (Wallpaper) this.$icon, (FilmStateHolder) this.$trailing, (Composer) obj, ComposeHelpers.updateChangedFlags(this.$xChange | 1), this.$yChange);
                break;
        }
        return Unit.INSTANCE;
    }
}
