package app.wallpaper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function0;

/**
 * The big clock under the name SceneContent calls it by: ClockComponentsKt.drawClockAside (its
 * restart, DateContentLambda, passes the same six values and the default mask). Callers may leave
 * every value after the time at its default; drawClockAside defaults only the modifier, so a
 * missing emphasis reader is taken as no emphasis (0).
 */
public final class ClockKt {
    private static final Function0 NO_EMPHASIS = () -> 0f;

    private ClockKt() {
    }

    public static void Clock(LocalDateTime time, Modifier modifier, boolean alignEnd, Function0 emphasis, boolean idle, boolean overVideo, Composer composer, int changed, int defaults) {
        ClockComponentsKt.drawClockAside(time, modifier, alignEnd, emphasis != null ? emphasis : NO_EMPHASIS, idle, overVideo, composer, changed, defaults);
    }
}
