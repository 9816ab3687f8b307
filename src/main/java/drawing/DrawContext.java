package drawing;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import app.aerial.ComposeLocalState;

/**
 * An off-screen draw context (IconDrawer kind 2 rasterizes a symbol with one): the parameters the
 * caller sets (params), the state it saves and restores around its scale (state: the size and the
 * canvas, read from params), and the real CanvasDrawScope that draws with those parameters
 * (SymbolIcons.drawPath).
 */
public final class DrawContext {
    public final DrawParams params = new DrawParams();
    public final ComposeLocalState state = new ComposeLocalState(params);
    public final CanvasDrawScope scope = new CanvasDrawScope();
}
