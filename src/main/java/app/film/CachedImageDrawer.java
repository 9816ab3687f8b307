package app.film;

// variant 0 draws over the content, 1 draws behind with a fixed filter,
// 2 draws behind with a color read from a provider.
public final class CachedImageDrawer implements o3.c_2 {

    public final int variant;

    public final T.h_2 bitmap;

    public final int width;

    public final int height;

    public final Object source;

    @Override
    public final Object a(Object obj) {
        switch (variant) {
            case 0: {
                T.o_2 colorFilter = (T.o_2) this.source;
                l0.F_2 scope = (l0.F_2) obj;
                p3.j_2.e(scope, "$this$onDrawWithContent");
                // The content is drawn first, so the image lands on top of it.
                scope.c();
                T.h_2 artImage = this.bitmap;
                // A null image draws nothing, but the call still completes.
                if (artImage != null) {
                    // The size packs width into the high 32 bits and height into the low 32.
                    // Height is masked so it cannot sign-extend. Example: width 3, height 2 gives
                    // 0x0000000300000002.
                    A.k_2.m(scope, artImage, 0L, 0L, 0L, ((long) this.width << 32) | (this.height & 4294967295L), 0.0f, colorFilter, 0, 878);
                }
                return Z2.o_2.a;
            }

            case 1: {
                T.o_2 colorFilter = (T.o_2) this.source;
                V.d_2 scope = (V.d_2) obj;
                p3.j_2.e(scope, "$this$onDrawBehind");
                T.h_2 artBitmap = this.bitmap;
                if (artBitmap != null) {
                    A.k_2.m(scope, artBitmap, 0L, 0L, 0L, ((long) this.width << 32) | (this.height & 4294967295L), 0.0f, colorFilter, 0, 878);
                }
                return Z2.o_2.a;
            }

            default: {
                o3.a_2 colorProvider = (o3.a_2) this.source;
                V.d_2 scope = (V.d_2) obj;
                p3.j_2.e(scope, "$this$onDrawBehind");
                // The color is read from the provider on every draw, so a changed color needs no
                // rebuild.
                long color = ((T.u_2) colorProvider.b()).a;
                T.h_2 artBitmap = this.bitmap;
                // Nothing is drawn unless T.u_2.d of the color is positive.
                if (artBitmap != null && T.u_2.d(color) > 0.0f) {
                    A.k_2.m(scope, artBitmap, 0L, 0L, 0L, ((long) this.width << 32) | (this.height & 4294967295L), 0.0f, new T.o_2(5, color), 0, 878);
                }
                return Z2.o_2.a;
            }

        }
    }

    public CachedImageDrawer(T.h_2 artImage, int width, int height, T.o_2 colorFilter, int variant) {
        this.variant = variant;
        this.bitmap = artImage;
        this.width = width;
        this.height = height;
        // variant must be 0 or 1 here. Any other value reaches the default branch, which expects
        // source to be an o3.a_2.
        this.source = colorFilter;
    }

    public CachedImageDrawer(o3.a_2 colorProvider, T.h_2 artImage, int width, int height) {
        this.variant = 2;
        this.source = colorProvider;
        this.bitmap = artImage;
        this.width = width;
        this.height = height;
    }
}
