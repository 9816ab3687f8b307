/*
 * Runs when the draw cache is built for a glass element. It prepares clamped bitmap shaders, the
 * rounded mask sized to the element, a graphics layer and fresh recording keys, then hands them
 * all to a GlassBehindLambda that draws on every frame until the cache is rebuilt. The fields are
 * passed on in a different order, so $tinted becomes that lambda's $useBackdrop, $showEdges
 * becomes its $blurEnabled and $blurred becomes its $tinted.
 */
package app.film;

import androidx.compose.runtime.MutableState;
import app.folders.DrawCache;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import app.tv.settings.TvUiUtils;
import androidx.compose.ui.draw.CacheDrawScope;
import drawcache.DrawBehindWrapper;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function0;
import functions.Function1;
import graphics.BitmapAccessKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.draw.DrawResult;
import graphics.ShaderBrush;
import kotlin.jvm.internal.Ref.FloatRef;
import intrinsics.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

public final class GlassDrawLambda implements Function1 {
    public final ImageBitmap $backdrop;
    public final ImageBitmap $fallbackBackdrop;
    public final float $scale;
    public final boolean $blurred;
    public final boolean $tinted;
    public final MutableState $sizeState;
    public final MutableState $offsetState;
    public final Function0 $behindLambda;
    public final boolean $showEdges;

    public GlassDrawLambda(ImageBitmap bitmapArt, ImageBitmap bitmapArt2, float f, boolean z, boolean z5, boolean z6, final Function0 action, final MutableState mutableState, final MutableState mutableState2) {
        this.$backdrop = bitmapArt;
        this.$fallbackBackdrop = bitmapArt2;
        this.$scale = f;
        this.$blurred = z;
        this.$tinted = z5;
        this.$showEdges = z6;
        this.$behindLambda = action;
        this.$sizeState = mutableState;
        this.$offsetState = mutableState2;
    }

    @Override
    public final Object invoke(Object arg) {
        CacheDrawScope drawScope = (CacheDrawScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithCache");
        ImageBitmap bitmapArt = this.$backdrop;
        ShaderBrush noBrush = null;
        BitmapShader bitmapShader;
        if (bitmapArt != null) {
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            // CLAMP on both axes repeats edge pixels rather than tiling the image wherever the
            // shader matrix maps it past its bounds.
            bitmapShader = new BitmapShader(BitmapAccessKt.asBitmap(bitmapArt), mode, mode);
        } else {
            bitmapShader = null;
        }
        ImageBitmap bitmapArt2 = this.$fallbackBackdrop;
        BitmapShader bitmapShader2 = bitmapArt2 != null ? new BitmapShader(BitmapAccessKt.asBitmap(bitmapArt2), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null;
        // $scale is treated as a length in dp and converted to pixels with the current density,
        // e.g. 24 at density 2 gives 48.
        float radiusPx = drawScope.getDensity() * this.$scale;
        int width = TvUiUtils.roundFloat(Float.intBitsToFloat((int) (DrawCache.sizeOf(drawScope) >> 32)));
        // Width and height are kept at 1 pixel or more, so the mask request and the packed draw
        // size are never zero. For example, a node 0.4 pixels wide rounds to 0 and becomes 1.
        if (width < 1) {
            width = 1;
        }
        int height = TvUiUtils.roundFloat(Float.intBitsToFloat((int) (DrawCache.sizeOf(drawScope) & 0xffffffffL)));
        if (height < 1) {
            height = 1;
        }
        boolean blurred = this.$blurred;
        // The second radius is radiusPx only when $blurred (the circular flag) is set, and 0
        // otherwise.
        Bitmap maskBitmap = SmoothCornersKt.cachedMask(radiusPx, blurred ? radiusPx : 0.0f, width, height);
        ShaderBrush shaderBrush = bitmapShader != null ? new ShaderBrush(bitmapShader) : noBrush;
        ImageBitmap bitmapArt3 = AndroidImageBitmap_androidKt.asImageBitmap(maskBitmap);
        CacheDrawScope cacheStep = drawScope;
        Intrinsics.checkNotNull(cacheStep);
        DrawCache drawCache = new DrawCache(cacheStep.obtainGraphicsLayer());
        GraphicsLayer layer = drawCache.layer;
        if (DrawCache.blendModeOf(layer) != 1) {
            DrawCache.setBlendMode(layer, 1);
        }
        // These Ref holders are new on each cache build. The null offset and the -1 progress make
        // the first draw after every rebuild record the layer.
        ObjectRef valueSink = new ObjectRef();
        LongRef randomState = new LongRef();
        randomState.element = 0L;
        FloatRef floatRef = new FloatRef();
        floatRef.element = -1.0f;
        GlassBehindLambda behindLambda = new GlassBehindLambda(this.$tinted, bitmapArt3, width, height, this.$showEdges, radiusPx, blurred, bitmapShader, shaderBrush, bitmapArt, this.$behindLambda, valueSink, randomState, floatRef, drawCache, this.$sizeState, this.$offsetState, bitmapShader2, bitmapArt2);
        // Per-frame work happens inside behindLambda, so nothing in this method reruns until the
        // cache is invalidated.
        return drawScope.onDrawWithContent(new DrawBehindWrapper(behindLambda, 0));
    }
}
