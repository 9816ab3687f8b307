/*
 * For each cache pass of a draw scope, builds a rounded mask sized from the scope and returns a
 * step that draws it behind the content, tinted with one fixed color.
 */
package app.film;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function1;

public final class ColoredShadowDrawer implements o3.c_2 {
    public final long color;
    public final float radius;

    @Override
    public final Object a(Object obj) {
        Q.f_2 scope = new Q.f_2(obj);
        p3.j_2.e(scope, "$this$drawWithCache");
        int width = r3.a_2.h0(Float.intBitsToFloat((int) (scope.i.b() >> 32)));
        int height = r3.a_2.h0(Float.intBitsToFloat((int) (scope.i.b() & 4294967295L)));
        long color = this.color;
        ImageBitmap artImage = null;
        // No mask is made for a zero or negative size, or when T.u_2.d of the color is not
        // positive.
        if (width > 0 && height > 0 && T.u_2.d(color) > 0.0f) {
            // The same blur value is passed for both corner arguments of the mask.
            float blur = scope.a() * this.radius;
            Bitmap bitmap = SmoothCornersKt.cachedMask(blur, blur, width, height);
            artImage = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        }
        return scope.c(new Q.e_2(new CachedImageDrawer(artImage, width, height, T.o_2.box(5, color), 1), 0));
    }

    public ColoredShadowDrawer(float radius, long color) {
        this.color = color;
        this.radius = radius;
    }
}
