/*
 * Builds a ring-shaped mask through SmoothCornersKt.getOrBake, with ShadowBitmapSupplier variant 0
 * doing the baking, and returns a step that draws it over the content, tinted with a fixed color.
 */
package app.film;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function1;

public final class RingShadowDrawer implements o3.c_2 {
    public final long color;
    public final float scaleX;
    public final float scaleY;

    @Override
    public final Object a(Object obj) {
        Q.f_2 scope = new Q.f_2(obj);
        p3.j_2.e(scope, "$this$drawWithCache");
        int width = r3.a_2.h0(Float.intBitsToFloat((int) (scope.i.b() >> 32)));
        int height = r3.a_2.h0(Float.intBitsToFloat((int) (scope.i.b() & 4294967295L)));
        long color = this.color;
        ImageBitmap artImage = null;
        if (width > 0 && height > 0 && T.u_2.d(color) > 0.0f) {
            // scaleX times scope.a() becomes the ring's corner size, and scaleY times scope.a()
            // becomes the ring thickness passed as spread.
            float outer = this.scaleX * scope.a();
            float inner = scope.a() * this.scaleY;
            // The key holds the tag, both dimensions and both scaled values, so any change in them
            // gives a different key.
            Object[] cacheKey = {"ring-in", Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(outer), Float.valueOf(inner)};
            Bitmap bitmapOrBake = (Bitmap) SmoothCornersKt.getOrBake(a3.n_2.S(cacheKey), new ShadowBitmapSupplier(outer, inner, width, height, 0));
            artImage = AndroidImageBitmap_androidKt.asImageBitmap(bitmapOrBake);
        }
        return scope.c(new CachedImageDrawer(artImage, width, height, T.o_2.box(5, color), 0));
    }

    public RingShadowDrawer(float f, float f2, long color) {
        this.color = color;
        this.scaleX = f;
        this.scaleY = f2;
    }
}
