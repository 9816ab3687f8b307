/*
 * Supplies the body of an AnimatedVisibility. It reads the current PinMode from $pinMode$delegate
 * and shows PinScreen.PinContent with the enter and exit callbacks when a mode is set, and nothing
 * when the state holds null.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import checks.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedVisibilityScope;

public final class StatusAnimatedVisibility implements Function3 {
    public final MutableState $pinMode$delegate;
    public final Function0 $enterContent;
    public final Function0 $exitContent;

    public StatusAnimatedVisibility(MutableState $pinMode$delegate, Function0 $enterContent, Function0 $exitContent) {
        this.$pinMode$delegate = $pinMode$delegate;
        this.$enterContent = $enterContent;
        this.$exitContent = $exitContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj3).intValue();
        // The scope receiver is only checked for null and otherwise unused.
        Intrinsics.checkNotNullParameter((AnimatedVisibilityScope) obj, "$this$AnimatedVisibility");
        PinMode it = (PinMode) this.$pinMode$delegate.getValue();
        Composer $composer = (Composer) obj2;
        // The two branches use different replace-group keys, so switching between a mode and null
        // swaps groups instead of reusing the other branch's slots.
        if (it != null) {
            $composer.startReplaceGroup(1467332957);
            PinScreen.PinContent(it, this.$enterContent, this.$exitContent, $composer, 0);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(1467332956);
            $composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
