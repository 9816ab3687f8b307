package app.wallpaper;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.unit.Density;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that builds a wallpaper image from one ImageBitmap. i makes a fresh copy through
 * k bound to the given continuation and runs m on it. m prepares the bitmap, turns
 * radiusExtraLarge and 1.2F into pixel sizes with the density, and passes them with alpha and
 * animDef to WidgetContentKt.loadWallpaper.
 */
public final class WallpaperLoadJob extends g3.i_2 implements Function2<Object, Object, Object> {
    public final ImageBitmap bitmapCtx;
    public final long alpha;
    public final Rect animDef;
    public final Density animSpec;

    public WallpaperLoadJob(ImageBitmap bitmapCtx, long alpha, Rect animDef, Density animSpec, Continuation cont) {
        super(2, cont);
        this.bitmapCtx = bitmapCtx;
        this.alpha = alpha;
        this.animDef = animDef;
        this.animSpec = animSpec;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        CoroutineScope p = (CoroutineScope) p1;
        // Each call runs on a new copy, so the captured bitmap, alpha, rect and density are shared
        // but the continuation is not.
        return ((WallpaperLoadJob) k((Continuation) p2, p)).m(Z2.o_2.a);
    }

    @Override
    public final Continuation k(Continuation cont, Object p2) {
        return new WallpaperLoadJob(this.bitmapCtx, this.alpha, this.animDef, this.animSpec, cont);
    }

    @Override
    public final Object m(Object result) {
        P.f_2.b0(result);
        ImageBitmap source = WidgetContentKt.prepare(this.bitmapCtx);
        Density density = this.animSpec;
        // both sizes are converted to pixels with the density
        float radiusPx = G0.c_2.m(density, WidgetContentKt.radiusExtraLarge);
        float radius = G0.c_2.m(density, 1.2F);
        // The two converted sizes go in the order radiusExtraLarge first, then 1.2F, followed by
        // the fixed true flag.
        return WidgetContentKt.loadWallpaper(source, this.alpha, this.animDef, radiusPx, radius, true);
    }
}
