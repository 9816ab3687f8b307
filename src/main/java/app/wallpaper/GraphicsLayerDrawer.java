/*
 * Serves two block types, chosen by which constructor ran. Mode 0 is a graphics-layer block for a
 * tile: on each call it applies scale, three rotations, an offset, a lift-scaled vertical shift
 * and an alpha, all read from animators and states. Mode 1 is a draw-with-cache block: for the
 * current size it builds a smooth-cornered mask shader, a rim image and a TileDrawer, then returns
 * a draw callback wrapping that drawer. The modes share fields with different types, so the casts
 * in invoke depend on the constructor used.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Shader;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.launcher.AerialTile;
import app.launcher.AppEntry;
import app.tv.settings.TvUiUtils;
import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;
import functions.Function1;
import lang.Intrinsics;
import draw.DrawCallback;
import draw.DrawScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import app.film.SmoothCornersKt;
import kotlin.Unit;

public final class GraphicsLayerDrawer implements Function1 {
    /**
     * 0 from the first constructor and 1 from the second; the second stores an AppEntry in source,
     * a MutableState in extra and a boolean array in payload.
     */
    public final int mode;

    public final Animatable animator;

    public final Animatable secondAnimator;

    public final State state;

    public final Object source;

    public final Object extra;

    public final State scale;

    public final Object payload;

    /**
     * Here source is an Animatable holding a packed offset, extra supplies the alpha, and payload
     * is the lift State.
     */
    public GraphicsLayerDrawer(Animatable animator, Animatable secondAnimator, State state, Animatable source, Function0 extra, State scale, State payload) {
        this.mode = 0;
        this.animator = animator;
        this.secondAnimator = secondAnimator;
        this.state = state;
        this.source = source;
        this.extra = extra;
        this.scale = scale;
        this.payload = payload;
    }

    /**
     * In mode 1, state, scale and both animators are not applied here; they go to TileDrawer with
     * the other values.
     */
    public GraphicsLayerDrawer(AppEntry source, Animatable animator, State state, boolean[] payload, MutableState extra, State scale, Animatable secondAnimator) {
        this.mode = 1;
        this.source = source;
        this.animator = animator;
        this.state = state;
        this.payload = payload;
        this.extra = extra;
        this.scale = scale;
        this.secondAnimator = secondAnimator;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Animatable offsetAnimator = (Animatable) this.source;
                Function0 alphaProvider = (Function0) this.extra;
                State lift = (State) this.payload;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                TileComponents.applyTileScale(graphicsLayer, ((Number) this.scale.getValue()).floatValue());
                graphicsLayer.setRotationY(((Number) this.animator.getValue()).floatValue());
                graphicsLayer.setRotationX(((Number) this.secondAnimator.getValue()).floatValue());
                State state = this.state;
                // A null state means no Z rotation.
                graphicsLayer.setRotationZ(state != null ? ((Number) state.getValue()).floatValue() : 0.0f);
                // The offset is read as a packed long, with x in the high 32 bits and y in the low
                // 32.
                graphicsLayer.setTranslationX(Float.intBitsToFloat((int) (S.b_2.value(offsetAnimator.getValue()) >> 32)));
                float offsetY = Float.intBitsToFloat((int) (S.b_2.value(offsetAnimator.getValue()) & 4294967295L));
                float cornerRadius = TileComponents.defaultCornerRadius;
                float liftPx = graphicsLayer.getDensity() * cornerRadius;
                // The value from TileComponents.currentFloat(lift) scales the default corner
                // radius in dp. For example, lift 0.5, a radius of 8dp and density 2 add 0.5 × 16
                // = 8px to offsetY.
                graphicsLayer.setTranslationY((TileComponents.currentFloat(lift) * liftPx) + offsetY);
                graphicsLayer.setCameraDistance(graphicsLayer.getDensity() * 14.0f);
                float liftValue = ((Number) lift.getValue()).floatValue();
                // Alpha is the provider's value times the lift value, so a lift of 0 hides the
                // tile entirely.
                graphicsLayer.setAlpha(((Number) alphaProvider.invoke()).floatValue() * liftValue);
                T.N_2.g(graphicsLayer, 2);
                return Unit.INSTANCE;
            }
            default: {
                AppEntry appEntry = (AppEntry) this.source;
                boolean[] flags = (boolean[]) this.payload;
                MutableState mutableState = (MutableState) this.extra;
                DrawScope drawWithCache = new DrawScope(obj);
                Intrinsics.checkNotNullParameter(drawWithCache, "$this$drawWithCache");
                AerialTile tile = appEntry.art;
                // The bitmap mask needs whole pixels, while the grid-snapped sizes from
                // TileComponents.snapToGrid go separately to TileDrawer.
                int width = TvUiUtils.roundFloat(Float.intBitsToFloat((int) (drawWithCache.params.getSize() >> 32)));
                int height = TvUiUtils.roundFloat(Float.intBitsToFloat((int) (drawWithCache.params.getSize() & 4294967295L)));
                int gridX = TileComponents.snapToGrid(Float.intBitsToFloat((int) (drawWithCache.params.getSize() >> 32)));
                int gridY = TileComponents.snapToGrid(Float.intBitsToFloat((int) (drawWithCache.params.getSize() & 4294967295L)));
                float cornerRadius = TileComponents.tileCornerRadius;
                float radiusPx = drawWithCache.getDensity() * cornerRadius;
                Bitmap mask = SmoothCornersKt.cachedMask(radiusPx, radiusPx, width, height);
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                BitmapShader bitmapShader = new BitmapShader(mask, tileMode, tileMode);
                Matrix matrix = new Matrix();
                // The matrix stretches the whole-pixel mask to the exact fractional size; for
                // 100.2 × 60.3 the mask is 100 × 60 and the scale is about 1.002 × 1.005.
                matrix.setScale(Float.intBitsToFloat((int) (drawWithCache.params.getSize() >> 32)) / width, Float.intBitsToFloat((int) (drawWithCache.params.getSize() & 4294967295L)) / height);
                bitmapShader.setLocalMatrix(matrix);
                // The rim uses the same corner radius in pixels as the mask, plus a 0.5dp value
                // converted with the same density.
                ImageBitmap rim = TileComponents.rememberTileRim(width, height, drawWithCache.getDensity() * cornerRadius, drawWithCache.getDensity() * (float) 0.5, 1.0f);
                // The whole-pixel size is passed as a packed long, with width in the high 32 bits
                // and height in the low 32.
                TileDrawer drawer = new TileDrawer(gridX, width, gridY, height, this.animator, bitmapShader, rim, ((long) width << 32) | (height & 4294967295L), this.state, flags, appEntry, tile, drawWithCache, mutableState, this.scale, this.secondAnimator);
                // Only the returned callback runs per frame; the mask, shader, matrix and rim are
                // built when this cache block runs.
                return drawWithCache.onDraw(new DrawCallback(drawer, 0));
            }
        }
    }
}
