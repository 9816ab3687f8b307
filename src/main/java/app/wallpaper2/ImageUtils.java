/*
 * Loads, reorients, crops, blurs and darkens bitmaps for wallpapers. decodeScaled is the loading
 * path: decodeSampled reads the image bounds, picks a power-of-two sample size from the EXIF
 * orientation read by readExifOrientation, decodes, and rotates through applyOrientation;
 * centerCrop then cuts the result to the exact target size. blurPixels runs two boxBlurPass passes
 * over an ARGB int array, and blurredThumbnail repeats it on a small scaled copy. Several methods
 * recycle bitmaps they replace, so a caller must stop using a bitmap it passed in once a different
 * one comes back.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.ExifInterface;

import app.tv.settings.TvUiUtils;
import j1.ComposeHelpersKt;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public abstract class ImageUtils {
    /**
     * Paired index by index with vignetteStops, top to bottom: 12% opaque black at the top,
     * lightest (4%) at 30% of the height, 22% at 66%, and darkest (50%) at the bottom edge.
     */
    public static final float[] vignetteAlphas = {0.12f, 0.04f, 0.22f, 0.5f};
    public static final float[] vignetteStops = {0.0f, 0.3f, 0.66f, 1.0f};

    public static Bitmap addVignette(Bitmap src) {
        // A mutable source is drawn on directly, so the caller's own bitmap is darkened; only an
        // immutable one gets an ARGB_8888 copy.
        Bitmap copy = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        float w = copy.getWidth();
        float h = copy.getHeight();

        Paint paint = new Paint();
        ArrayList colors = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            int alpha = TvUiUtils.roundFloat(vignetteAlphas[i] * 255);
            colors.add(Color.argb(alpha, 0, 0, 0));
        }

        int[] arr = a3.p_2.J0(colors);
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, h, arr, vignetteStops, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, w, h, paint);

        Paint paint2 = new Paint();
        int alpha2 = TvUiUtils.roundFloat(0.2f * 255);
        // A second shade runs left to right, from 20% black at x = 0 to fully transparent (color
        // 0) at half the width; CLAMP keeps the right half untouched.
        paint2.setShader(new LinearGradient(0.0f, 0.0f, 0.5f * w, 0.0f, Color.argb(alpha2, 0, 0, 0), 0, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, w, h, paint2);

        return copy;
    }

    /**
     * Orientation uses the EXIF codes: 2 and 4 mirror, 3 turns 180°, 6 and 8 turn 90° each way,
     * and 5 and 7 turn and then mirror. Any other value, 1 included, returns src unchanged.
     */
    public static Bitmap applyOrientation(Bitmap src, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 2:
                matrix.setScale(-1.0f, 1.0f);
                break;
            case 3:
                matrix.setRotate(180.0f);
                break;
            case 4:
                matrix.setScale(1.0f, -1.0f);
                break;
            case 5:
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 6:
                matrix.setRotate(90.0f);
                break;
            case 7:
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 8:
                matrix.setRotate(-90.0f);
                break;
            default:
                return src;
        }

        Bitmap result = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
        // The source is recycled only when a new bitmap came back, so on that path the caller must
        // not touch src afterwards.
        if (result != src) {
            src.recycle();
        }
        return result;
    }

    public static void blurPixels(int[] pixels, int width, int height, int radius) {
        int[] temp = new int[pixels.length];
        // The horizontal pass writes into temp and the vertical pass writes back into pixels, so
        // the blurred result replaces the input array in place.
        boxBlurPass(pixels, temp, width, height, radius, true);
        boxBlurPass(temp, pixels, width, height, radius, false);
    }

    // One box-blur pass along rows (horizontal) or columns, clamping samples at the edges.
    public static void boxBlurPass(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int count = horizontal ? height : width;
        int span = horizontal ? width : height;

        for (int i = 0; i < count; ++i) {
            for (int j = 0; j < span; ++j) {
                int totalA = 0, totalR = 0, totalG = 0, totalB = 0, samples = 0;
                // Every output averages 2·radius+1 samples (15 for radius 7); clamping repeats the
                // edge pixel for offsets past either end, and radius 0 copies unchanged.
                for (int offset = -radius; offset <= radius; ++offset) {
                    int pos = ComposeHelpersKt.clamp(j + offset, 0, span - 1);
                    int pixel = horizontal ? src[pos + i * width] : src[i + pos * width];
                    totalA += (pixel >>> 24);
                    totalR += (pixel >> 16) & 255;
                    totalG += (pixel >> 8) & 255;
                    totalB += pixel & 255;
                    samples++;
                }
                // Integer division rounds each channel down. Alpha was read with an unsigned
                // shift, so it stays in 0–255.
                int output = (totalA / samples << 24) | (totalR / samples << 16) | (totalG / samples << 8) | (totalB / samples);
                if (horizontal) {
                    dst[j + i * width] = output;
                } else {
                    dst[i + j * width] = output;
                }
            }
        }
    }

    public static Bitmap blurredThumbnail(Bitmap src) {
        Intrinsics.checkNotNullParameter(src, "b");
        // A square source counts as landscape. The image is stretched to 320×180 or 180×320
        // whatever its aspect ratio.
        boolean portrait = src.getHeight() > src.getWidth();
        int outW = portrait ? 180 : 320;
        int outH = portrait ? 320 : 180;
        Bitmap bitmap = Bitmap.createScaledBitmap(src, outW, outH, true);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
        int[] pixels = new int[outW * outH];
        bitmap.getPixels(pixels, 0, outW, 0, 0, outW, outH);
        for (int i = 0; i < 3; i++) {
            blurPixels(pixels, outW, outH, 7);
        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // createScaledBitmap may hand back src itself, so the intermediate is recycled only when
        // it is neither the source nor the copy.
        if (copy != bitmap && bitmap != src) {
            bitmap.recycle();
        }
        copy.setPixels(pixels, 0, outW, 0, 0, outW, outH);
        return copy;
    }

    public static Bitmap centerCrop(Bitmap src, int destW, int destH) {
        Intrinsics.checkNotNullParameter(src, "src");
        if (src.getWidth() == destW && src.getHeight() == destH) {
            return src;
        }

        // The larger ratio makes the source cover the target. Example: 1000×500 into 320×180 gives
        // scale 0.36, crop 889×500, left 55, top 0.
        float scale = Math.max(destW / (float) src.getWidth(), destH / (float) src.getHeight());
        int cropW = TvUiUtils.roundFloat(destW / scale);
        // The clamps keep rounding from pushing the crop rectangle past the source edges.
        if (cropW > src.getWidth()) cropW = src.getWidth();
        int cropH = TvUiUtils.roundFloat(destH / scale);
        if (cropH > src.getHeight()) cropH = src.getHeight();

        int left = (src.getWidth() - cropW) / 2;
        int top = (src.getHeight() - cropH) / 2;

        Bitmap dst = Bitmap.createBitmap(destW, destH, Bitmap.Config.ARGB_8888);
        // Flag 2 is FILTER_BITMAP_FLAG, so the scaled copy is smoothed instead of sampled as
        // nearest neighbour.
        new Canvas(dst).drawBitmap(src, new Rect(left, top, left + cropW, top + cropH), new Rect(0, 0, destW, destH), new Paint(2));
        return dst;
    }

    /** The bitmap cut to exactly w x h (WallpaperController's name for centerCrop). */
    public static Bitmap scale(Bitmap src, int w, int h) {
        return centerCrop(src, w, h);
    }

    public static Bitmap decodeSampled(File file, int maxW, int maxH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;

        int orientation = readExifOrientation(file);
        // Codes 5–8 swap width and height, so the size check uses the image as it will look after
        // rotation.
        boolean transposed = orientation == 5 || orientation == 6 || orientation == 7 || orientation == 8;
        int sourceW = transposed ? options.outHeight : options.outWidth;
        int sourceH = transposed ? options.outWidth : options.outHeight;

        int sampleSize = 1;
        // The sample size doubles while the halved image still covers both limits. Example:
        // 4000×3000 with limits 1000×700 stops at 4 and decodes 1000×750. Images already smaller
        // than the limits decode at full size.
        while (sourceW / (sampleSize * 2) >= maxW && sourceH / (sampleSize * 2) >= maxH) {
            sampleSize *= 2;
        }

        String path = file.getPath();
        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
        sampleOptions.inSampleSize = sampleSize;
        Bitmap raw = BitmapFactory.decodeFile(path, sampleOptions);
        return raw != null ? applyOrientation(raw, orientation) : null;
    }

    public static Bitmap decodeScaled(File file, int w, int h) {
        Bitmap raw = decodeSampled(file, w, h);
        if (raw == null) return null;
        Bitmap cropped = centerCrop(raw, w, h);
        // The uncropped decode is freed once a separate cropped bitmap exists; when no crop was
        // needed, the same bitmap is returned.
        if (cropped != raw) raw.recycle();
        return cropped;
    }

    public static int readExifOrientation(File file) {
        Object attr;
        try {
            attr = Integer.valueOf(new ExifInterface(file.getPath()).getAttributeInt("Orientation", 1));
        } catch (Throwable th) {
            attr = P.f_2.t(th);
        }
        // A missing tag reads as 1, and any failure to read the file also gives 1 (no rotation).
        return attr instanceof Result.Failure ? 1 : ((Number) attr).intValue();
    }
}
