package drawcache;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import app.canvas.CanvasScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The content lambda CacheDrawScope.onDrawBehind(block) builds (kind 0, the only kind): draws
 * block behind the content, handing it the scope as a CanvasScope, then the content itself.
 */
public final class DrawBehindWrapper implements Function1 {
    public final Function1 block;
    public final int kind;

    public DrawBehindWrapper(Function1 block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        ContentDrawScope scope = (ContentDrawScope) arg;
        block.invoke(new CanvasScope(scope));
        scope.drawContent();
        return Unit.INSTANCE;
    }
}
