/*
 * Hands a target state and label to Compose's updateTransition, which returns the transition
 * animating toward each new target.
 */
package transition;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.Composer;

/** updateTransition(targetState, label) under j1/ComposeHelpersKt.kt's name. */
public final class Transitions {
    private Transitions() {
    }

    public static Transition updateTransition(Object targetState, String label, Composer composer, int changed) {
        // The trailing 0 marks no parameter as defaulted, so the given label is kept.
        return TransitionKt.updateTransition(targetState, label, composer, changed, 0);
    }
}
