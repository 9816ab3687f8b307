/*
 * Builds a rim image for a tile of the given pixel size. It allocates an ARGB bitmap padded on
 * every side and shifts the canvas so the tile's origin is at the padding. It then draws three
 * TileComponents rim paths at different distances: a wide outer stroke, a gradient stroke and a
 * thin inner stroke. It returns the converted ImageBitmap and the padding in a WallpaperScale.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.film.SmoothCornersKt;
import o3.Function0;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

/*
 * Draws a tile's outer stroke, gradient rim and inner stroke into a padded
 * bitmap and returns it together with the padding.
 */
public final class ShadowBitmapFactory
implements Function0 {
    public final float inset;
    public final float lineWidth;
    public final float blurRadius;
    public final int width;
    public final int height;
    public final float cornerRadius;

    public ShadowBitmapFactory(float f1, float f2, float f3, float f4, int n2, int n3) {
        this.inset = f1;
        this.lineWidth = f2;
        this.blurRadius = f3;
        this.width = n2;
        this.height = n3;
        this.cornerRadius = f4;
    }

    @Override
    public final Object invoke() {
        float f2 = 2;
        float f3 = this.lineWidth / f2;
        // A stroke of lineWidth centred at inset + lineWidth / 2 puts its inner edge at inset.
        float f4 = this.inset + f3;
        float f5 = this.inset + this.lineWidth + this.blurRadius;
        float f6 = (float)Math.ceil((double)(f5 + this.blurRadius + 1.0f));
        int n2 = (int)f6 * 2;
        int n3 = this.width + n2;
        int n4 = this.height + n2;
        Bitmap bitmap = Bitmap.createBitmap(n3, n4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // After this translate, every path below is drawn in tile coordinates.
        canvas.translate(f6, f6);
        // The outer pass is a stroke twice the blur width along the rim at distance f5.
        canvas.drawPath(TileComponents.createRimPath(this.cornerRadius, f5, this.width, this.height), TileComponents.createStrokePaint(f2 * this.blurRadius, T.u_2.b(0.3f, T.u_2.b)));
        Path path = TileComponents.createRimPath(this.cornerRadius, f4, this.width, this.height);
        Paint paint = TileComponents.createStrokePaint(this.lineWidth, T.u_2.c);
        int[] nArray = new int[]{T.M_2.t(T.u_2.c), T.M_2.t(T.u_2.b(0.78f, T.u_2.c)), T.M_2.t(T.u_2.b(0.94f, T.u_2.c))};
        float[] fArray = new float[]{0.0f, 0.45f, 1.0f};
        float f7 = -f4;
        // The gradient runs diagonally from (−f4, −f4) to (width + f4, height + f4), with stops at
        // 0, 0.45 and 1, and clamps beyond them.
        paint.setShader((Shader)new LinearGradient(f7, f7, (float)this.width + f4, (float)this.height + f4, nArray, fArray, Shader.TileMode.CLAMP));
        canvas.drawPath(path, paint);
        // The innermost stroke is blur wide and sits at f4 − lineWidth / 2 − 0.75·blur. With the
        // numbers above that is 3.5 − 1.5 − 3 = −1.
        canvas.drawPath(TileComponents.createRimPath(this.cornerRadius, f4 - f3 - 0.75f * this.blurRadius, this.width, this.height), TileComponents.createStrokePaint(this.blurRadius, T.u_2.b(0.35f, T.u_2.c)));
        // The returned padding f6 is the amount by which the tile origin was shifted inside the
        // bitmap.
        return new WallpaperScale(AndroidImageBitmap_androidKt.asImageBitmap(SmoothCornersKt.copyToArgb(bitmap)), f6);
    }
}
