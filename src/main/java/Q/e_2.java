package Q;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda class of Compose's draw modifiers; kind 0 is CacheDrawScope.onDrawBehind's content
 * lambda: it runs the block behind, then draws the content.
 */
public final class e_2 implements Function1 {
    public final Function1 block;
    public final int kind;

    public e_2(Function1 block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (kind != 0) {
            throw new IllegalStateException("e_2 kind " + kind);
        }
        ContentDrawScope scope = (ContentDrawScope) obj;
        block.invoke(scope);
        scope.drawContent();
        return Unit.INSTANCE;
    }
}
