package k;

import androidx.compose.animation.ExitTransition;

/** ExitTransition.None under the name the callers use. */
public final class P_2 {
    public static final ExitTransition c = ExitTransition.Companion.getNone();

    private P_2() {
    }
}
