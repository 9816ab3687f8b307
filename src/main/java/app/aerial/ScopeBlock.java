package app.aerial;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A block over one captured value, chosen by kind. Kind 11 draws the content of the
 * ContentDrawScope it was made with (FilmLambda records it into the folder's layer). The pointer
 * handlers' kinds (7 in PointerInputHandler, 19 in PointerActionHandler) are theirs to add here.
 */
public final class ScopeBlock implements Function1<Object, Object> {
    public final int kind;
    public final Object captured;

    public ScopeBlock(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 11:
                ((ContentDrawScope) this.captured).drawContent();
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("ScopeBlock kind " + this.kind + " is not written yet");
        }
    }
}
