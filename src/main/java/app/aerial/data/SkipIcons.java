/*
 * Holds two composable lambdas, created once when the class initializes, which wrap the shared
 * SkipAction instances for the previous and next icons.
 */
package app.aerial.data;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SkipIcons {
    static {
        ComposableLambda composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(832654116, false, SkipAction.PREVIOUS);
        previousIcon = composableLambda;
        ComposableLambda composableLambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(779129244, false, SkipAction.NEXT);
        nextIcon = composableLambda2;
    }

    public static final ComposableLambda nextIcon;
    public static final ComposableLambda previousIcon;
}
