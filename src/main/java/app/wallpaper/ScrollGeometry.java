package app.wallpaper;

import androidx.compose.ui.graphics.ImageBitmap;

import j1.ComposeHelpersKt;
import kotlin.jvm.functions.Function0;

/**
 * The scroll-fade measures ScrollSettledCheck waits on (PictureSwitchCoroutine swaps the picture
 * once the check reports true).
 */
public final class ScrollGeometry {
    private ScrollGeometry() {
    }

    /**
     * How much of the upper picture still shows: CanvasDrawer's upper-layer alpha, 1 - smoothStep
     * of the scroll offset over distance (reaching its end at 55 %), times 1 - cover. Below 0.01
     * the picture is taken as gone.
     */
    public static float remainingDistance(Function0 offset, float distance, Function0 cover) {
        float progress = ComposeHelpersKt.clampFloat(ComposeHelpersKt.clampFloat(((Number) offset.invoke()).floatValue() / distance, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f);
        return (1.0f - ((Number) cover.invoke()).floatValue()) * (1.0f - WidgetContentKt.smoothStep(progress));
    }

    /**
     * The check's second way to report true. Nothing in the code shows what it tests of the
     * picture and its two readers (no other caller, no body anywhere), so it never reports true:
     * the swap then waits for remainingDistance alone.
     */
    public static boolean boundsReached(ImageBitmap picture, Function0 first, Function0 second) {
        return false;
    }
}
