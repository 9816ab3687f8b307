/*
 * Draws a tile's background art behind its content, then adds selection effects. The art is drawn
 * in its own pixel space and scaled to the current size. It uses a prepared bitmap from
 * ScaledBitmapCache when there is one, otherwise the raw image clipped to a rounded outline, and
 * then an optional overlay shifted by $scale and $renamePulse. After the scale is undone, a masked
 * radial edge light and a peek shadow are drawn in screen space, both driven by $selectAnim.
 */
package app.wallpaper;

import android.graphics.BitmapShader;
import android.graphics.ComposeShader;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import aerial.mitv.AerialLog;
import androidx.compose.animation.core.Animatable;
import drawscope.ComposeLocalState;
import app.aerial.ComposeRuntime;
import drawscope.Flow;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.film.SmoothCornersKt;
import app.launcher.AerialTile;
import app.launcher.AppEntry;
import app.restriction.AppSettings;
import checks.Intrinsics;
import kotlin.Unit;
import draw.DrawScope;
import drawscope.CanvasScope;
import functions.Function1;
import androidx.compose.ui.geometry.Rect;
import graphics.ArtVersion;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import graphics.GraphicsUtils;
import androidx.compose.ui.graphics.AndroidPath;
import graphics.ShaderBrush;
import kotlin.collections.ArrayDeque;
import transforms.DrawTransforms;
import app.tv.settings.TvUiUtils;

public final class TileDrawer implements Function1 {
    public final int $cornerRadiusPx;
    public final int $finalHeight;
    public final int $finalWidth;
    public final int $heightPx;
    public final Animatable $scale;
    public final BitmapShader $dissolveMask;
    public final ImageBitmap $peekShadow;
    public final long $shadowCenter;
    public final State $shadowWash;
    /**
     * A one-element array, so the logged flag set inside invoke persists across draws.
     */
    public final boolean[] $wrongOrderTiles;
    public final AppEntry $tile;
    public final AerialTile $tileContent;
    public final DrawScope $widgetEditMode;
    public final MutableState $focused$delegate;
    public final State $selectAnim;
    public final Animatable $renamePulse;

    public TileDrawer(int $cornerRadiusPx, int $heightPx, int $finalWidth, int $finalHeight, Animatable $scale, BitmapShader $dissolveMask, ImageBitmap $peekShadow, long $shadowCenter, State $shadowWash, boolean[] $wrongOrderTiles, AppEntry $tile, AerialTile $tileContent, DrawScope $widgetEditMode, MutableState $focused$delegate, State $selectAnim, Animatable $renamePulse) {
        this.$cornerRadiusPx = $cornerRadiusPx;
        this.$heightPx = $heightPx;
        this.$finalWidth = $finalWidth;
        this.$finalHeight = $finalHeight;
        this.$scale = $scale;
        this.$dissolveMask = $dissolveMask;
        this.$peekShadow = $peekShadow;
        this.$shadowCenter = $shadowCenter;
        this.$shadowWash = $shadowWash;
        this.$wrongOrderTiles = $wrongOrderTiles;
        this.$tile = $tile;
        this.$tileContent = $tileContent;
        this.$widgetEditMode = $widgetEditMode;
        this.$focused$delegate = $focused$delegate;
        this.$selectAnim = $selectAnim;
        this.$renamePulse = $renamePulse;
    }

    @Override
    public final Object invoke(Object receiver) {
        int artW;
        int artH;
        CanvasScope $this$onDrawBehind = new CanvasScope(receiver);
        float cornerRadius = TileCards.cornerRadius;
        Intrinsics.checkNotNullParameter($this$onDrawBehind, "$this$onDrawBehind");
        // While $shadowWash is above 1.075 the art size switches from $heightPx by $finalHeight to
        // $cornerRadiusPx by $finalWidth pixels.
        boolean animating = ((Number) this.$shadowWash.getValue()).floatValue() > 1.075f;
        if (animating) {
            artW = this.$cornerRadiusPx;
        } else {
            artW = this.$heightPx;
        }
        if (animating) {
            artH = this.$finalWidth;
        } else {
            artH = this.$finalHeight;
        }
        ScaledBitmapCache.monitor.getIntValue();
        AppSettings appSettings = AppSettings.INSTANCE;
        boolean reduceMotion = AppSettings.getReduceMotion();
        // The draw size is packed into a long, with the width's float bits in the high 32 bits and
        // the height's in the low 32; e.g. a 300 px wide area over artW 200 gives scaleX 1.5.
        float scaleX = Float.intBitsToFloat((int) ($this$onDrawBehind.getSize() >> 32)) / (float) artW;
        float scaleY = Float.intBitsToFloat((int) ($this$onDrawBehind.getSize() & 0xffffffffL)) / (float) artH;
        ComposeLocalState drawContext = $this$onDrawBehind.getDrawContext();
        long size = drawContext.getSize();
        // This save is matched by the restore after the try, or by DrawTransforms.restore if
        // anything inside throws, so the scale does not carry into the drawing below.
        drawContext.getCanvas().save();
        try {
            // the art is drawn at its own pixel size and scaled up to the current draw size
            drawContext.transform.scale(scaleX, scaleY, 0L);
            ImageBitmap image = ScaledBitmapCache.getCachedBitmap(this.$tileContent.image, artW, artH);
            // A scaled bitmap is built on the spot only when the cache lookup misses and caching
            // is off; with caching on, a miss falls through to the raw image path.
            if (image == null && !ScaledBitmapCache.cacheEnabled) {
                // Radius and edge are given in art pixels as density × value × artW/$heightPx, a
                // factor of 1 when not animating; e.g. density 2 and cornerRadius 12 give 24.
                image = ScaledBitmapCache.getOrCreateScaledBitmap(this.$tileContent.image, artW, artH,
                        this.$widgetEditMode.getDensity() * cornerRadius * (float) artW / (float) this.$heightPx,
                        this.$widgetEditMode.getDensity() * 0.5f * (float) artW / (float) this.$heightPx);
            }
            if (image != null) {
                ComposeRuntime.drawImage($this$onDrawBehind, image, 0L, null, 62);
            } else {
                // The log fires at most once per array, only while the flag is still false and the
                // tile is focused or its selection has begun.
                if (!this.$wrongOrderTiles[0] && ((Boolean) this.$focused$delegate.getValue() || TileCards.currentFloat(this.$selectAnim) > 0.01f)) {
                    this.$wrongOrderTiles[0] = true;
                    ArrayDeque logSink = AerialLog.sink;
                    AerialLog.log("tile " + this.$tile.label + " drawn before its face, " + artW + 'x' + artH);
                }
                // no prepared bitmap yet: draw the raw image clipped to the rounded outline
                AndroidPath painterRoundRect = SmoothCornersKt.buildSmoothRect(new Rect(0.0f, 0.0f, (float) artW, (float) artH),
                        $this$onDrawBehind.toPx(cornerRadius) * (float) artW / Float.intBitsToFloat((int) ($this$onDrawBehind.getSize() >> 32)), 0.0f, 12);
                // The corner radius is toPx(cornerRadius) divided by the scale, so it matches
                // screen pixels once scaled; e.g. 24 px with artW 200 and width 300 gives 16 art
                // units.
                ComposeLocalState $this$withPath$iv = $this$onDrawBehind.getDrawContext();
                long size2 = $this$withPath$iv.getSize();
                $this$withPath$iv.getCanvas().save();
                // The clip has its own save and restore, with the size reset on both the normal
                // and the throwing path, so the clip ends before the overlay is drawn.
                try {
                    $this$withPath$iv.transform.drawContext.getCanvas().clipPath(painterRoundRect);
                    // The destination size packs artW high and artH low; & binds before |, so only
                    // artH is masked.
                    ComposeRuntime.drawImageRect($this$onDrawBehind, this.$tileContent.image, 0L, 0L, 0L, (long) artW << 32 | artH & 0xffffffffL, 0.0f, null, 2, 494);
                } catch (Throwable th) {
                    $this$withPath$iv.getCanvas().restore();
                    $this$withPath$iv.setSize(size2);
                    throw th;
                }
                $this$withPath$iv.getCanvas().restore();
                $this$withPath$iv.setSize(size2);
            }
            ImageBitmap overlay = this.$tileContent.overlay;
            if (overlay != null) {
                // Overlay bounds are fractions of the art size, multiplied by artW and artH to get
                // pixels and then rounded to whole pixels before packing.
                Rect rect = this.$tileContent.bounds;
                // Each travel is value / 7 × art size × 0.035, and zero under reduced motion;
                // $scale 3.5 with artW 200 gives 3.5 px, while $renamePulse moves with the
                // opposite sign.
                float xTravel = reduceMotion ? 0.0f : ((Number) this.$scale.getValue()).floatValue() / 7.0f * (float) artW * 0.035f;
                float yTravel = reduceMotion ? 0.0f : 0.035f * (-((Number) this.$renamePulse.getValue()).floatValue() / 7.0f * (float) artH);
                float scaledW = (rect.getRight() - rect.getLeft()) * (float) artW;
                float scaledH = (rect.getBottom() - rect.getTop()) * (float) artH;
                ComposeRuntime.drawImageRect($this$onDrawBehind, overlay, 0L, 0L,
                        (long) TvUiUtils.roundToInt(rect.getLeft() * (float) artW + xTravel) << 32 | TvUiUtils.roundToInt(rect.getTop() * (float) artH + yTravel) & 0xffffffffL,
                        (long) TvUiUtils.roundToInt(scaledW) << 32 | TvUiUtils.roundToInt(scaledH) & 0xffffffffL,
                        0.0f, null, 2, 486);
            }
        } catch (Throwable th) {
            DrawTransforms.restore(drawContext, size);
            throw th;
        }
        drawContext.getCanvas().restore();
        drawContext.setSize(size);
        // The edge light needs visible selection and allowed motion; its centre sits a quarter
        // height above the top and slides from 0.3 to 0.55 of the width as $scale goes from 0 to
        // 7, with a radius of three quarters of the width.
        if (TileCards.currentFloat(this.$selectAnim) > 0.01f && !reduceMotion) {
            float width = Float.intBitsToFloat((int) ($this$onDrawBehind.getSize() >> 32));
            float centerX = (((Number) this.$scale.getValue()).floatValue() / 7.0f * 0.25f + 0.3f) * width;
            float centerY = -Float.intBitsToFloat((int) ($this$onDrawBehind.getSize() & 0xffffffffL)) * 0.25f;
            float radius = Float.intBitsToFloat((int) ($this$onDrawBehind.getSize() >> 32)) * 0.75f;
            long shadowColor = ArtVersion.shadowColor;
            // The gradient starts at the shadow color with alpha $selectAnim × 0.28 and clamps to
            // transparent beyond the radius.
            int startColor = GraphicsUtils.toArgb(ArtVersion.withAlpha(((Number) this.$selectAnim.getValue()).floatValue() * 0.28f, shadowColor));
            int endColor = GraphicsUtils.toArgb(ArtVersion.transparentColor);
            RadialGradient edgeLight = new RadialGradient(centerX, centerY, radius, startColor, endColor, Shader.TileMode.CLAMP);
            // DST_IN keeps the gradient only where $dissolveMask has alpha, scaled by that alpha.
            ComposeShader shader = new ComposeShader(edgeLight, this.$dissolveMask, PorterDuff.Mode.DST_IN);
            ComposeRuntime.drawRectBrush($this$onDrawBehind, new ShaderBrush(shader), 0L, 0L, 0.0f, null, null, 14, 62);
        }
        // The peek shadow needs only selection above 0.01, even with reduced motion, and is drawn
        // at alpha $selectAnim × 0.08.
        if (((Number) this.$selectAnim.getValue()).floatValue() > 0.01f) {
            ComposeRuntime.drawImageRect($this$onDrawBehind, this.$peekShadow, 0L, 0L, 0L, this.$shadowCenter, ((Number) this.$selectAnim.getValue()).floatValue() * 0.08f, null, 0, 974);
        }
        return Unit.INSTANCE;
    }
}
