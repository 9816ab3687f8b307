package draw;

import kotlin.jvm.functions.Function1;

/**
 * CacheDrawScope.onDrawBehind's content lambda under the name GraphicsLayerDrawer uses: it is
 * Q.e_2 (kind 0 runs the block behind, then draws the content), handed on to.
 */
public final class DrawCallback implements Function1 {
    public final Q.e_2 lambda;

    public DrawCallback(Function1 block, int kind) {
        this.lambda = new Q.e_2(block, kind);
    }

    @Override
    public final Object invoke(Object scope) {
        return lambda.invoke(scope);
    }
}
