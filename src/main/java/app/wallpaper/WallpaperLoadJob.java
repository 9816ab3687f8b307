package app.wallpaper;

/**
 * Holds the four inputs of one wallpaper load; every run happens on a fresh copy bound to the
 * continuation it is given.
 */
public final class WallpaperLoadJob extends g3.i_2 implements o3.e_2 {
    public final T.h_2 bitmapCtx;
    public final long alpha;
    public final S.c_2 animDef;
    public final G0.c_2 animSpec;

    public WallpaperLoadJob(T.h_2 bitmapCtx, long alpha, S.c_2 animDef, G0.c_2 animSpec, e3.c_2 cont) {
        super(2, cont);
        this.bitmapCtx = bitmapCtx;
        this.alpha = alpha;
        this.animDef = animDef;
        this.animSpec = animSpec;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        z3.A_2 p = (z3.A_2) p1;
        // Runs on the copy made by k, so the fields of this instance are never used by a run
        // directly.
        return ((WallpaperLoadJob) k((e3.c_2) p2, p)).m(Z2.o_2.a);
    }

    @Override
    public final e3.c_2 k(e3.c_2 cont, Object p2) {
        // Every captured field must be passed on here, or the copy loses it.
        return new WallpaperLoadJob(this.bitmapCtx, this.alpha, this.animDef, this.animSpec, cont);
    }

    @Override
    public final Object m(Object result) {
        P.f_2.b0(result);
        T.h_2 source = WidgetContentKt.prepare(this.bitmapCtx);
        G0.c_2 density = this.animSpec;
        // both sizes are converted to pixels with the density
        float radiusPx = density.m(WidgetContentKt.radiusExtraLarge);
        float radius = density.m(1.2F);
        // Uses the prepared source, not the raw bitmapCtx.
        return WidgetContentKt.loadWallpaper(source, this.alpha, this.animDef, radiusPx, radius, true);
    }
}
