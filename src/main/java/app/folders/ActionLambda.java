/*
 * Acts as a one-argument Kotlin function whose behaviour is fixed by the kind passed to the
 * constructor. Kind 0 accepts a DrawScope and does nothing with it. Any other kind draws into that
 * scope through ComposeRuntime.draw with ArtVersion.defaultStyle.
 */
package app.folders;

import app.aerial.ComposeRuntime;
import app.graphics.ArtVersion;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionLambda extends Lambda implements Function1 {
    public static final ActionLambda NOOP_ADAPTER = new ActionLambda(1, 0);
    public static final ActionLambda RESET_ADAPTER = new ActionLambda(1, 1);
    public final int arity;

    /**
     * The count goes to Lambda as the function's arity, while the kind is kept in the field named
     * arity and picks the branch in invoke.
     */
    public ActionLambda(int count, int kind) {
        super(count);
        this.arity = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // A kind other than 0, such as RESET_ADAPTER's 1, falls to the default branch and draws.
        switch (arity) {
            case 0:
                DrawScope scope = (DrawScope) arg;
                return Unit.INSTANCE;
            default:
                ComposeRuntime.draw((DrawScope) arg, ArtVersion.defaultStyle, 0L, 0.0F, 126);
                return Unit.INSTANCE;
        }
    }
}
