/*
 * Draws one frame of a glass layer into the draw scope passed to invoke, wrapped as a CanvasScope.
 * It first draws the backdrop image sized to width by height. It then draws either a shader fill
 * with the painter blended at alpha on top, or the painter alone. Last, LiquidGlass.drawGlass is
 * called with the scope size, radius and clip flag. The two MutableState fields are used only on
 * the shader path, to update the shader matrix.
 */
package app.film;

import android.graphics.BitmapShader;

import kotlin.Unit;

import app.canvas.CanvasScope;

import functions.Function1;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.ColorFilter;
import graphics.ShaderFill;

import app.aerial.ComposeRuntime;
import androidx.compose.runtime.MutableState;

// Records the glass layer: the backdrop image, the shader or fill on top, then the glass edge.
public final class ShaderDrawer implements Function1 {
    public final ImageBitmap brush;
    public final int width;
    public final int height;
    public final BitmapShader shader;
    public final ImageBitmap overlayBrush;
    public final float alpha;
    public final ShaderFill painter;
    public final float radius;
    public final boolean clipped;
    public final MutableState drawState;
    public final MutableState clipState;

    public ShaderDrawer(ImageBitmap bitmapArt, int n, int n2, BitmapShader bitmapShader, ImageBitmap bitmapArt2, float f, ShaderFill painter, float f2, boolean bl, MutableState mutableState, MutableState mutableState2) {
        this.brush = bitmapArt;
        this.width = n;
        this.height = n2;
        this.shader = bitmapShader;
        this.overlayBrush = bitmapArt2;
        this.alpha = f;
        this.painter = painter;
        this.radius = f2;
        this.clipped = bl;
        this.drawState = mutableState;
        this.clipState = mutableState2;
    }

    @Override
    public final Object invoke(Object object) {
        CanvasScope scope = new CanvasScope(object);
        ColorFilter colorFilter = LiquidGlass.glassColorFilter;
        // Packs width into the high 32 bits and height into the low 32 bits of one long, so
        // 1920x1080 gives 1920L << 32 | 1080. Masking height stops a negative value from filling
        // the high bits.
        long l3 = (long) this.width << 32 | this.height & 0xFFFFFFFFL;
        ComposeRuntime.drawImage(scope, this.brush, 0L, 0L, 0L, l3, 0.0f, null, 0, 1006);
        BitmapShader shader = this.shader;
        ShaderFill painter = this.painter;
        ImageBitmap overlay;
        float f;
        // The shader path needs a shader, an overlay image and an alpha below 1. An alpha of
        // exactly 1 or more, or a missing shader or overlay, draws the painter alone.
        if (shader != null && (overlay = this.overlayBrush) != null && (f = this.alpha) < 1.0f) {
            // The matrix is updated before the shader fill is drawn, so that fill uses the current
            // draw and clip state.
            LiquidGlass.updateShaderMatrix(this.drawState, this.clipState, shader, overlay);
            ComposeRuntime.drawRect(scope, new ShaderFill(shader), 0L, 0L, 0.0f, null, colorFilter, 5, 30);
            ComposeRuntime.drawRect(scope, painter, 0L, 0L, f, null, colorFilter, 9, 22);
        } else {
            ComposeRuntime.drawRect(scope, painter, 0L, 0L, 0.0f, null, colorFilter, 5, 30);
        }
        LiquidGlass.drawGlass(scope, scope.size(), this.radius, this.clipped);
        return Unit.INSTANCE;
    }
}
