/*
 * Draws a prepared mask image inside a Compose draw scope, with variant picking the drawing mode
 * and how the color filter is obtained. The image is drawn at a size packed from width and height,
 * and a null image skips the image draw in every mode.
 */
package app.film;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// variant 0 draws over the content, 1 draws behind with a fixed filter,
// 2 draws behind with a color read from a provider.
public final class CachedImageDrawer implements o3.c_2 {

    public final int variant;

    public final ImageBitmap bitmap;

    public final int width;

    public final int height;

    /**
     * Holds a ColorFilter for variants 0 and 1, or a Function0 color provider for variant 2; a()
     * casts it according to variant.
     */
    public final Object source;

    @Override
    public final Object a(Object obj) {
        switch (variant) {
            case 0: {
                ColorFilter colorFilter = (ColorFilter) this.source;
                l0.F_2 scope = new l0.F_2(obj);
                p3.j_2.e(scope, "$this$onDrawWithContent");
                scope.c();
                ImageBitmap artImage = this.bitmap;
                if (artImage != null) {
                    // The size long puts width in the high 32 bits and height in the low 32 bits,
                    // and the mask stops a negative height from filling the high bits. Width 3 and
                    // height 2 give 0x0000000300000002.
                    A.k_2.m(scope, artImage, 0L, 0L, 0L, ((long) this.width << 32) | (this.height & 4294967295L), 0.0f, colorFilter, 0, 878);
                }
                return Z2.o_2.a;
            }

            case 1: {
                ColorFilter colorFilter = (ColorFilter) this.source;
                V.d_2 scope = new V.d_2(obj);
                p3.j_2.e(scope, "$this$onDrawBehind");
                ImageBitmap artBitmap = this.bitmap;
                if (artBitmap != null) {
                    A.k_2.m(scope, artBitmap, 0L, 0L, 0L, ((long) this.width << 32) | (this.height & 4294967295L), 0.0f, colorFilter, 0, 878);
                }
                return Z2.o_2.a;
            }

            default: {
                Function0 colorProvider = (Function0) this.source;
                V.d_2 scope = new V.d_2(obj);
                p3.j_2.e(scope, "$this$onDrawBehind");
                // The provider is invoked on every call to a(), so a changed color shows up
                // without rebuilding the image.
                long color = T.u_2.value(colorProvider.invoke());
                ImageBitmap artBitmap = this.bitmap;
                // The draw is skipped when T.u_2.d of the color is not positive.
                if (artBitmap != null && T.u_2.d(color) > 0.0f) {
                    A.k_2.m(scope, artBitmap, 0L, 0L, 0L, ((long) this.width << 32) | (this.height & 4294967295L), 0.0f, T.o_2.box(5, color), 0, 878);
                }
                return Z2.o_2.a;
            }

        }
    }

    /**
     * Variant is stored as given, and only branches 0 and 1 read source as a ColorFilter.
     */
    public CachedImageDrawer(ImageBitmap artImage, int width, int height, ColorFilter colorFilter, int variant) {
        this.variant = variant;
        this.bitmap = artImage;
        this.width = width;
        this.height = height;
        this.source = colorFilter;
    }

    public CachedImageDrawer(Function0 colorProvider, ImageBitmap artImage, int width, int height) {
        this.variant = 2;
        this.source = colorProvider;
        this.bitmap = artImage;
        this.width = width;
        this.height = height;
    }
}
