package common;

/**
 * Static class that R8 merged from several libraries. Here is its Kotlin standard library member;
 * its Compose members (AnimatedLayer) belong with it in this class.
 */
public final class Helpers {
    private Helpers() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /**
     * AnimatedLayer(target, duration, easing, modifier, label, content): Compose's Crossfade over
     * [target] with a tween of [durationMillis] on [easing]. The caller's changed bits describe this
     * function's own parameters, so Crossfade gets none (it compares every argument itself).
     */
    public static void AnimatedLayer(Object target, int durationMillis, androidx.compose.animation.core.Easing easing,
            androidx.compose.ui.Modifier modifier, String label, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.animation.CrossfadeKt.Crossfade(target, modifier,
                androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, 0, easing), label, content,
                composer, 0, 0);
    }
}
