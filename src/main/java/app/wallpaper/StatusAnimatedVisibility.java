package app.wallpaper;

import app.aerial.MutableState;
import app.aerial.UiComposer;
import checks.Intrinsics;
import core.Unit;
import functions.Action;
import functions.Function3;
import visibility.AnimatedVisibilityScope;

/**
 * Content of the PIN AnimatedVisibility. It shows PinContent for the current mode, or only an
 * empty group when the mode is null.
 */
public final class StatusAnimatedVisibility implements Function3 {
    public final MutableState $pinMode$delegate;
    public final Action $enterContent;
    public final Action $exitContent;

    public StatusAnimatedVisibility(MutableState $pinMode$delegate, Action $enterContent, Action $exitContent) {
        this.$pinMode$delegate = $pinMode$delegate;
        this.$enterContent = $enterContent;
        this.$exitContent = $exitContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter((AnimatedVisibilityScope) obj, "$this$AnimatedVisibility");
        PinMode it = (PinMode) this.$pinMode$delegate.getValue();
        UiComposer $composer = (UiComposer) obj2;
        if (it != null) {
            // Each branch uses its own group key, so the composer does not mix up the PIN content
            // with the empty state.
            $composer.startGroup(1467332957);
            PinScreen.PinContent(it, this.$enterContent, this.$exitContent, $composer, 0);
            $composer.endGroup(false);
        } else {
            $composer.startGroup(1467332956);
            $composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
