/*
 * Turns launcher inputs (app icons, adaptive-icon layers, TV banners, vector path data with
 * optional title text, and Compose glyphs) into tile art sized to the shared static canvasWidth by
 * canvasHeight canvas. Each entry point builds a background bitmap and, where it has one, a
 * transparent overlay holding the placed icon, then passes both to buildArt. buildArt measures a
 * dominant colour, makes a small blurred and darkened shade bitmap, and crops the overlay to its
 * visible pixels, recording normalised bounds that renderArt later uses to composite it back. The
 * remaining static helpers are pixel-level tools that the entry points chain together: bounds
 * finders, median edge samplers, hue counting, alpha shading and edge fades.
 */
package app.launcher;

import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.drawscope.DrawContext;

import aerial.mitv.InputSource;

import imaging.AnimationSpec;
import imaging.BitmapAccess;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import imaging.CanvasAdapters;
import imaging.ColorValues;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.core.AppHelper;
import app.film.SmoothCornersKt;
import app.text.StringUtils;
import app.tv.settings.TvUiUtils;
import app.wallpaper2.ImageUtils;

import checks.Intrinsics;
import collections.ArrayUtils;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import j1.ComposeHelpersKt;
import drawing.ColorSpaceUtils;
import drawing.PathNode;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import kotlin.jvm.functions.Function2;
import geometry.Sizes;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ranges.IntProgression;
import refs.RendererFunctionRef;
import render.TransformScopes;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import ui.IconKind;
import ui.SymbolIcons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ArtRenderer {
    /**
     * Every method reads these two volatile fields at the moment of use instead of caching them,
     * so bitmaps, pixel buffers and gradient coordinates all follow the current values. The 352 by
     * 198 default is a 16:9 canvas, which matches the 16:9 crop that artFromBanner uses.
     */
    public static volatile int canvasWidth = 352;
    public static volatile int canvasHeight = 198;
    public static float sizeScale = 2.0f;

    /**
     * Shared receiver used by artFromDrawable when it wraps a bounds function in a
     * RendererFunctionRef; the other members are static and need no instance.
     */
    public static final ArtRenderer INSTANCE = new ArtRenderer();

    /**
     * Fades out the parts of a placed glyph that match the frame gradient it was cut from, so only
     * the logo survives. The row background colour comes from topColor and bottomColor
     * interpolated across rectF's height. Pixels close to that colour (RGB distance up to
     * innerThreshold) turn transparent, pixels at outerThreshold or beyond keep their alpha, and
     * edge pixels next to the background are also un-blended. When white is true every surviving
     * pixel's RGB is replaced. The bitmap must be exactly canvasWidth by canvasHeight, because the
     * whole canvas is read and written back with that stride.
     */
    public static void applyShading(Bitmap bitmap, RectF rectF, int topColor, int bottomColor, boolean white,
            int innerThreshold, int outerThreshold) {
        int[] pixels = new int[canvasWidth * canvasHeight];
        bitmap.getPixels(pixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);
        int[] distances = new int[canvasWidth * canvasHeight];
        int rows = canvasHeight;
        int[] rowColors = new int[rows];
        // Rows above rectF.top clamp to topColor and rows below its bottom clamp to bottomColor.
        // For example, with top 50 and height 100, row 100 gets the 0.5 mix of the two colours.
        for (int y = 0; y < rows; y++) {
            rowColors[y] = ColorSpaceUtils.lerpColor(
                    ComposeHelpersKt.clampFloat((y - rectF.top) / rectF.height(), 0.0f, 1.0f), topColor, bottomColor);
        }
        int distanceRows = canvasHeight;
        for (int y = 0; y < distanceRows; y++) {
            int columns = canvasWidth;
            for (int x = 0; x < columns; x++) {
                int index = (canvasWidth * y) + x;
                int pixel = pixels[index];
                // Transparent pixels are given distance 0, so in the neighbourhood scan below a
                // glyph pixel bordering empty canvas counts as touching background, exactly like
                // one bordering frame colour.
                distances[index] = pixel >>> 24 == 0 ? 0 : colorDistance(pixel, rowColors[y]);
            }
        }
        int shadeRows = canvasHeight;
        for (int y = 0; y < shadeRows; y++) {
            int columns = canvasWidth;
            for (int x = 0; x < columns; x++) {
                int index = (canvasWidth * y) + x;
                int pixel = pixels[index];
                int alpha = pixel >>> 24;
                // Fully transparent pixels are left untouched; only visible pixels get new alpha
                // and colour.
                if (alpha != 0) {
                    int top = Math.max(0, y - 2);
                    int bottom = Math.min(canvasHeight - 1, y + 2);
                    boolean nearBackground;
                    int maxDistance;
                    if (top <= bottom) {
                        nearBackground = false;
                        maxDistance = 0;
                        // scan the 5x5 neighbourhood around the pixel
                        while (true) {
                            int left = Math.max(0, x - 2);
                            int right = Math.min(canvasWidth - 1, x + 2);
                            if (left <= right) {
                                while (true) {
                                    int distance = distances[(canvasWidth * top) + left];
                                    // One neighbour within innerThreshold marks the pixel as an
                                    // edge pixel. maxDistance records the strongest contrast
                                    // nearby, which sets how far this pixel's own contrast is from
                                    // being fully logo.
                                    if (distance <= innerThreshold) {
                                        nearBackground = true;
                                    }
                                    if (distance > maxDistance) {
                                        maxDistance = distance;
                                    }
                                    if (left == right) {
                                        break;
                                    }
                                    left++;
                                }
                            }
                            if (top == bottom) {
                                break;
                            }
                            top++;
                        }
                    } else {
                        maxDistance = 0;
                        nearBackground = false;
                    }
                    float blend;
                    // Blend estimates how much of an anti-aliased edge pixel is foreground,
                    // measured from a floor of 12 up to 95% of the strongest nearby contrast.
                    // Example: distance 50 with neighbour maximum 100 gives (50 - 12) / (95 - 12),
                    // about 0.46. Interior pixels keep blend 1.
                    if (nearBackground && maxDistance > innerThreshold) {
                        blend = ComposeHelpersKt.clampFloat((distances[index] - 12.0f) / (maxDistance * 0.95f - 12.0f),
                                0.0f, 1.0f);
                    } else {
                        blend = 1.0f;
                    }
                    // Edge pixels scale alpha by how contrasted their neighbourhood is, times
                    // blend. Interior pixels scale by their own contrast. With the default
                    // thresholds 24 and 96, an interior pixel at distance 60 gets (60 - 24) / 72 =
                    // 0.5 of its alpha, at 24 or less it vanishes, and at 96 or more it stays
                    // opaque.
                    int newAlpha = TvUiUtils.roundFloat(alpha * (nearBackground
                            ? ComposeHelpersKt.clampFloat((float) (maxDistance - innerThreshold)
                                    / (outerThreshold - innerThreshold), 0.0f, 1.0f) * blend
                            : ComposeHelpersKt.clampFloat((float) (distances[index] - innerThreshold)
                                    / (outerThreshold - innerThreshold), 0.0f, 1.0f)));
                    int rgb = 16777215;
                    // Partly blended edge pixels get their background contribution removed, so the
                    // recovered colour is not tinted by the frame. Fully interior or fully faded
                    // pixels keep their own RGB.
                    if (!white) {
                        if (blend > 0.0f && blend < 1.0f) {
                            int rowColor = rowColors[y];
                            rgb = (mixChannel(rowColor, pixel, blend, 16) << 16) | (mixChannel(rowColor, pixel, blend, 8) << 8)
                                    | mixChannel(rowColor, pixel, blend, 0);
                        } else {
                            rgb = 16777215 & pixel;
                        }
                    }
                    // Recombines the new alpha with the chosen RGB. rgb never has bits above the
                    // low 24, so the shift cannot collide with it.
                    pixels[index] = (newAlpha << 24) | rgb;
                }
            }
        }
        bitmap.setPixels(pixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);
    }

    /**
     * Inverts the blend pixel = background + blend * (foreground - background) for one 8-bit
     * channel selected by shift. Example: background 100, pixel 150, blend 0.5 gives 50 / 0.5 +
     * 100 = 200, clamped to 0..255. Callers only pass blend strictly between 0 and 1, so the
     * division never sees zero.
     */
    public static final int mixChannel(int background, int pixel, float blend, int shift) {
        int base = (background >> shift) & 255;
        return ComposeHelpersKt.clampInt(TvUiUtils.roundFloat((((pixel >> shift) & 255) - base) / blend + base), 0, 255);
    }

    /**
     * Default thresholds 24 and 96 with white output; artFromBitmap and the framed-icon branches
     * of artFromDrawable use it before building art.
     */
    public static void applyDefaultShading(Bitmap bitmap, RectF rectF, int topColor, int bottomColor) {
        applyShading(bitmap, rectF, topColor, bottomColor, true, 24, 96);
    }

    /**
     * Manhattan distance over the red, green and blue bytes, ignoring alpha, so the result lies in
     * 0..765. Example: pure red against pure black gives 255. Many thresholds in this class (24,
     * 48, 96, 150, 260) are measured on this scale.
     */
    public static int colorDistance(int first, int second) {
        return Math.abs(((first >> 16) & 255) - ((second >> 16) & 255)) + Math.abs(((first >> 8) & 255) - ((second >> 8) & 255)) + Math.abs((first & 255) - (second & 255));
    }

    /**
     * Computes a weighted average colour of a 24 by 14 downscale. Pixels with alpha under 128 are
     * skipped. Saturated, bright pixels dominate, but greys still add a little weight, so a grey
     * image yields grey rather than nothing.
     */
    public static int dominantColor(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 24, 14, true);
        float[] hsv = new float[3];
        double weightSum = 0.0d;
        double dRed = 0.0d;
        double dGreen = 0.0d;
        double dBlue = 0.0d;
        for (int y2 = 0; y2 < scaled.getHeight(); ++y2) {
            int x2 = 0;
            while (true) {
                if (x2 >= scaled.getWidth()) {
                    break;
                }
                int pixel = scaled.getPixel(x2, y2);
                if (Color.alpha(pixel) >= 128) {
                    Color.colorToHSV(pixel, hsv);
                    float saturation = hsv[1];
                    float value = hsv[2];
                    // Weight is saturation times value squared plus 0.04. A vivid pixel (s = 1, v
                    // = 1) weighs 1.04, while a mid grey weighs only 0.04, so one small saturated
                    // accent can steer the result.
                    double weight = (saturation * value * value) + 0.04d;
                    dRed += Color.red(pixel) * weight;
                    dGreen += Color.green(pixel) * weight;
                    dBlue += ((double) Color.blue(pixel)) * weight;
                    weightSum += weight;
                }
                x2++;
            }
        }
        // Only a bitmap created by the scaling call is recycled. The caller's bitmap must stay
        // usable, because buildArt scales the same composite again right after.
        if (scaled != bitmap) {
            scaled.recycle();
        }
        // No pixel reached alpha 128, so the fixed fallback colour is returned.
        if (weightSum == 0.0d) {
            return -12961220;
        }
        return Color.rgb(TvUiUtils.roundToInt(dRed / weightSum), TvUiUtils.roundToInt(dGreen / weightSum), TvUiUtils.roundToInt(dBlue / weightSum));
    }

    /**
     * Scales the drawable to cover the target box, using the larger of the two ratios, and centres
     * it, so the excess is cropped equally on both sides. Example: a 400 by 400 source into 704 by
     * 396 scales by 1.76 to 704 by 704 with top -154.
     */
    public static void drawCentered(Canvas canvas, Drawable drawable, int width, int height, int sourceWidth, int sourceHeight) {
        float sourceW = sourceWidth;
        float sourceH = sourceHeight;
        float scale = Math.max(width / sourceW, height / sourceH);
        int scaledWidth = TvUiUtils.roundFloat(sourceW * scale);
        int scaledHeight = TvUiUtils.roundFloat(sourceH * scale);
        int left = (width - scaledWidth) / 2;
        int top = (height - scaledHeight) / 2;
        drawable.setBounds(left, top, scaledWidth + left, scaledHeight + top);
        drawable.draw(canvas);
    }

    /**
     * Decides whether the drawable is a square, nearly fully opaque plate whose top and bottom
     * edges are each a steady colour, and returns those colours. The test render is 96 pixels
     * square, which sampleRowColor relies on for its row stride. Returns null if the plate is too
     * small, not square, too transparent, or its edges are not uniform.
     */
    public static Pair findFrameColors(Drawable drawable, boolean lenient) {
        int[] pixels = renderToPixels(drawable, 96);
        Rect bounds = boundingRect(pixels, 96);
        // The plate must span at least half the 96-pixel render.
        if (bounds == null || bounds.width() < 48) {
            return null;
        }
        int width = bounds.width();
        int height = bounds.height();
        // Width and height may differ by at most 6%; at width 90 that allows a difference of 5.4
        // pixels.
        if (Math.abs(width - height) > width * 0.06f) {
            return null;
        }
        int top = bounds.top;
        int bottom = bounds.bottom;
        int opaqueCount = 0;
        for (int row = top; row < bottom; row++) {
            int column = bounds.left;
            int right = bounds.right;
            while (column < right) {
                if (pixels[(row * 96) + column] >>> 24 > 200) {
                    opaqueCount++;
                }
                column++;
            }
        }
        // At least 88% of the bounding box must have alpha above 200, which rules out round or
        // irregular logos.
        if (opaqueCount < width * height * 0.88f) {
            return null;
        }
        int boundsTop = bounds.top;
        // Samples a band from 2% to 5% of the height below the top, skipping the outermost rows
        // where anti-aliased corners sit. Example: height 90 gives rows top+1 to top+4.
        Integer topColor = sampleRowColor(bounds, width, pixels, boundsTop + ((height * 2) / 100), boundsTop + ((height * 5) / 100));
        if (topColor != null) {
            int topValue = topColor.intValue();
            int lastRow = bounds.bottom - 1;
            Integer bottomColor = sampleRowColor(bounds, width, pixels, lastRow - ((height * 5) / 100), lastRow - ((height * 2) / 100));
            if (bottomColor == null) {
                if (!lenient) {
                    return null;
                }
                bottomColor = topColor;
            }
            int bottomValue = bottomColor.intValue();
            // Edge colours further apart than 260 are treated as unrelated. A lenient caller then
            // gets the top colour twice, and a strict caller gets null.
            return colorDistance(topValue, bottomValue) > 260 ? lenient ? new Pair(topColor, topColor) : null : new Pair(topColor, bottomColor);
        }
        return null;
    }

    /**
     * Returns the per-channel median colour of rows fromRow..toRow inclusive, inside columns inset
     * by a fifth of width on each side. It is accepted only if it is representative: at least 60%
     * of the samples must lie within distance 48 of it. Otherwise it returns null.
     */
    public static final Integer sampleRowColor(Rect rect, int width, int[] pixels, int fromRow, int toRow) {
        ArrayList samples = new ArrayList<>();
        int row = fromRow;
        if (fromRow <= toRow) {
            while (true) {
                int left = rect.left;
                int inset = width / 5;
                int end = rect.right - inset;
                for (int column = left + inset; column < end; column++) {
                    // The stride of 96 ties this helper to the 96-pixel render made by
                    // findFrameColors.
                    samples.add(Integer.valueOf(pixels[(row * 96) + column]));
                }
                if (row == toRow) {
                    break;
                }
                row++;
            }
        }
        ArrayList reds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(samples, 10));
        int size = samples.size();
        for (int k = 0; k < size; k++) {
            reds.add(Integer.valueOf(((Number) samples.get(k)).intValue() >> 16 & 255));
        }
        // Each channel's median is taken on its own, so the result can combine channels from
        // different pixels. The check below ensures that the mix still matches most samples.
        int red = ((Number) CollectionUtils.sortedCopy(reds).get(samples.size() / 2)).intValue();
        ArrayList greens = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(samples, 10));
        int greenSize = samples.size();
        for (int k = 0; k < greenSize; k++) {
            greens.add(Integer.valueOf(((Number) samples.get(k)).intValue() >> 8 & 255));
        }
        int green = ((Number) CollectionUtils.sortedCopy(greens).get(samples.size() / 2)).intValue();
        ArrayList blues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(samples, 10));
        int blueSize = samples.size();
        for (int k = 0; k < blueSize; k++) {
            blues.add(Integer.valueOf(((Number) samples.get(k)).intValue() & 255));
        }
        int rgb = Color.rgb(red, green, ((Number) CollectionUtils.sortedCopy(blues).get(samples.size() / 2)).intValue());
        int matching = 0;
        if (!samples.isEmpty()) {
            int count = samples.size();
            for (int k = 0; k < count; k++) {
                // Counts samples close to the median colour; the overflow check is Kotlin's count
                // idiom.
                if (colorDistance(((Number) samples.get(k)).intValue(), rgb) <= 48 && ++matching < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Example: 100 samples need at least 60 matches, so a gradient or patterned edge is
        // rejected.
        if (matching < samples.size() * 0.6f) {
            return null;
        }
        return Integer.valueOf(rgb);
    }

    /**
     * Softens all four sides of the glyph: the horizontal pass multiplies alpha by a ramp across
     * rectF's left and right edges, then the vertical pass does the same across its top and
     * bottom. The bitmap's alpha outside rect plus margin plus fade becomes 0.
     */
    public static void drawEdgeFade(Bitmap bitmap, RectF rectF, float margin, float fade) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0.0f, 0.0f, canvasWidth, canvasHeight, createEdgeFadePaint(margin, fade, rectF.left, rectF.right, true));
        canvas.drawRect(0.0f, 0.0f, canvasWidth, canvasHeight, createEdgeFadePaint(margin, fade, rectF.top, rectF.bottom, false));
    }

    /**
     * The gradient runs from start - margin - fade to end + margin + fade along one axis. Its
     * stops sit fade/span in from each end. Example: start 100, end 200, margin 0, fade 20 gives
     * span 140 and stops at about 0.14 and 0.86, so the ramps cover 80..100 and 200..220. CLAMP
     * keeps the end stop colour beyond the span.
     */
    public static final Paint createEdgeFadePaint(float margin, float fade, float start, float end, boolean horizontal) {
        Paint paint = new Paint();
        float span = (margin + fade) * 2 + (end - start);
        float fadeFraction = fade / span;
        float origin = (start - margin) - fade;
        paint.setShader(new LinearGradient(horizontal ? origin : 0.0f, horizontal ? 0.0f : origin, horizontal ? origin + span : 0.0f, horizontal ? 0.0f : origin + span, new int[]{0, -16777216, -16777216, 0}, new float[]{0.0f, fadeFraction, 1.0f - fadeFraction, 1.0f}, Shader.TileMode.CLAMP));
        // DST_IN keeps the existing pixels and multiplies their alpha by the paint's alpha, so
        // drawing a full-canvas rect only fades, never paints colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        return paint;
    }

    /**
     * Builds art from a glyph already placed on the canvas together with its frame colours. A
     * vivid frame colour supplies the background hue. Otherwise an accent colour is taken from the
     * glyph pixels that differ from the frame. The glyph is then shaded to white over that
     * gradient.
     */
    public static AerialTile artFromBitmap(Bitmap bitmap, RectF frame, int startColor, int endColor) {
        Object gradientStart;
        Object gradientEnd;
        Bitmap source = bitmap;
        RectF rectF = frame;
        int midColor = ColorSpaceUtils.lerpColor(0.5f, startColor, endColor);
        float[] hsv = new float[3];
        ColorSpaceUtils.rgbToHsv(midColor, hsv);
        // The mid frame colour counts as vivid when saturation is above 0.25 and value lies in
        // 0.18..0.85. Near-grey, very dark or very light frames fall through to the accent search.
        boolean vividFrame = hsv[1] > 0.25f && 0.18f <= hsv[2] && hsv[2] <= 0.85f;
        Integer accent = null;
        if (!vividFrame) {
            // Frame bounds are clamped to the canvas and kept at least one pixel wide and tall, so
            // getPixels never gets an empty or out-of-range region.
            int left = ComposeHelpersKt.clampInt(((int) rectF.left), 0, canvasWidth - 1);
            int top = ComposeHelpersKt.clampInt(((int) rectF.top), 0, canvasHeight - 1);
            int right = ComposeHelpersKt.clampInt(((int) rectF.right), left + 1, canvasWidth);
            int bottom = ComposeHelpersKt.clampInt(((int) rectF.bottom), top + 1, canvasHeight);
            int width = right - left;
            int height = bottom - top;
            int count = width * height;
            int[] pixels = new int[count];
            source.getPixels(pixels, 0, width, left, top, width, height);
            float[] pixelHsv = new float[3];
            int k = 0;
            double redSum = 0.0d;
            double greenSum = 0.0d;
            double blueSum = 0.0d;
            double weightSum = 0.0d;
            while (k < count) {
                int pixel = pixels[k];
                // Only opaque pixels at distance 96 or more from the frame colour vote. The
                // weight, saturation times value plus 0.02, favours the logo's own colours.
                if ((pixel >>> 24) >= 200 && colorDistance(pixel, midColor) >= 96) {
                    Color.colorToHSV(pixel, pixelHsv);
                    double weight = (pixelHsv[1] * pixelHsv[2]) + 0.02d;
                    redSum += ((pixel >> 16) & 255) * weight;
                    greenSum += ((pixel >> 8) & 255) * weight;
                    blueSum += ((double) (pixel & 255)) * weight;
                    weightSum += weight;
                }
                k++;
            }
            if (weightSum == 0.0d) {
                accent = -12961220;
            } else {
                accent = Integer.valueOf(Color.rgb(TvUiUtils.roundToInt(redSum / weightSum), TvUiUtils.roundToInt(greenSum / weightSum), TvUiUtils.roundToInt(blueSum / weightSum)));
            }
        }
        // The accent must be sampled before this call, because default shading replaces the
        // glyph's RGB with white and fades pixels that match the frame.
        applyDefaultShading(bitmap, frame, startColor, endColor);
        if (vividFrame) {
            float[] frameHsv = new float[3];
            ColorSpaceUtils.rgbToHsv(ColorSpaceUtils.lerpColor(0.5f, startColor, endColor), frameHsv);
            // Saturation is kept in 0.45..0.85 and value in 0.4..0.56. The two stops then differ
            // by 0.16 in value around that centre, for example 0.56 and 0.40 for a clamped value
            // of 0.48.
            float saturation = ComposeHelpersKt.clampFloat(frameHsv[1], 0.45f, 0.85f);
            float value = ComposeHelpersKt.clampFloat(frameHsv[2], 0.4f, 0.56f);
            gradientStart = Integer.valueOf(ColorSpaceUtils.hsvToColor(new float[]{frameHsv[0], saturation, value + 0.08f}));
            gradientEnd = Integer.valueOf(ColorSpaceUtils.hsvToColor(new float[]{frameHsv[0], saturation, value - 0.08f}));
        } else {
            Intrinsics.checkNotNull(accent);
            // No exception arises here, because accent is set on every path where vividFrame is
            // false.
            Pair pair2 = gradientFromColor(accent.intValue());
            gradientStart = pair2.getFirst();
            gradientEnd = pair2.getSecond();
        }
        return buildArt(createGradientBackground(((Number) gradientStart).intValue(), ((Number) gradientEnd).intValue()), source);
    }


    /**
     * Creates a new canvas-sized bitmap each call. First comes a diagonal linear gradient from the
     * top-left corner to (0.4 width, height), so colour changes mostly top to bottom. Then a
     * radial highlight is drawn over it.
     */
    public static Bitmap createGradientBackground(int startColor, int endColor) {
        Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float f = canvasWidth;
        float f2 = canvasHeight;
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0.0f, 0.0f, canvasWidth * 0.4f, canvasHeight, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, f, f2, paint);
        float f3 = canvasWidth;
        float f4 = canvasHeight;
        Paint paint2 = new Paint();
        // The highlight's centre sits above the canvas at (0.25 width, -0.2 height) with radius
        // 0.8 width, so only its lower part shows, fading towards the lower right.
        paint2.setShader(new RadialGradient(canvasWidth * 0.25f, (-canvasHeight) * 0.2f, canvasWidth * 0.8f, 956301311, 16777215, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, f3, f4, paint2);
        return bitmap;
    }

    /**
     * Returns the bounds of pixels with alpha above 24 in a square buffer of side size, as
     * fractions of size with exclusive right and bottom. Returns null if the buffer has none.
     */
    public static RectF findOpaqueBounds(int[] pixels, int size) {
        Rect rect = new Rect(0, 0, size, size);
        int row = rect.top;
        int bottom = rect.bottom;
        int minY = size;
        int minX = minY;
        int maxX = -1;
        int maxY = -1;
        while (row < bottom) {
            int column = rect.left;
            int right = rect.right;
            while (column < right) {
                if ((pixels[(row * size) + column] >>> 24) > 24) {
                    minX = Math.min(minX, column);
                    minY = Math.min(minY, row);
                    maxX = Math.max(maxX, column);
                    maxY = Math.max(maxY, row);
                }
                column++;
            }
            row++;
        }
        if (maxX < 0) {
            return null;
        }
        float f = size;
        // Example: columns 64..191 in a 256 buffer give left 0.25 and right 0.75.
        return new RectF(minX / f, minY / f, (maxX + 1) / f, (maxY + 1) / f);
    }

    /**
     * Normalised bounds, as fractions of size, of the light pixels (alpha above 24 and luminance
     * of at least 160), or null if there are none. A monochrome logo on a dark plate gives the
     * logo's bounds.
     */
    public static RectF lightPart(int[] pixels, int size) {
        int minX = size;
        int minY = size;
        int maxX = -1;
        int maxY = -1;
        for (int row = 0; row < size; row++) {
            for (int column = 0; column < size; column++) {
                int pixel = pixels[(row * size) + column];
                // Integer luma with the Rec. 601 weights 299, 587 and 114 per thousand. Pure red
                // gives 76 and is not counted as light; white gives 255.
                int luminance = (((pixel >> 16) & 255) * 299 + ((pixel >> 8) & 255) * 587 + (pixel & 255) * 114) / 1000;
                if ((pixel >>> 24) > 24 && luminance >= 160) {
                    minX = Math.min(minX, column);
                    minY = Math.min(minY, row);
                    maxX = Math.max(maxX, column);
                    maxY = Math.max(maxY, row);
                }
            }
        }
        if (maxX < 0) {
            return null;
        }
        float f = size;
        return new RectF(minX / f, minY / f, (maxX + 1) / f, (maxY + 1) / f);
    }

    /**
     * Black with alpha from a 0..1 fraction; 0.32 gives alpha about 82. It is used for the shade
     * gradients in buildArt.
     */
    public static int alphaFromFraction(float f) {
        return Color.argb(TvUiUtils.roundFloat(f * 255), 0, 0, 0);
    }

    /**
     * Final step of every entry point. It merges overlay over background only to measure colour,
     * derives a dominant colour and a 192 by 108 darkened, blurred shade, and crops the overlay to
     * its non-transparent box. The overlay must be canvas-sized, since its pixels are read with
     * canvasWidth stride. The background bitmap itself is kept in the tile, while the overlay
     * passed in may be recycled.
     */
    public static AerialTile buildArt(Bitmap background, Bitmap overlay) {
        Bitmap croppedOverlay;
        Bitmap composite = background;
        if (overlay != null) {
            // A mutable copy is made so the merge never alters the background stored in the tile.
            composite = background.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(composite).drawBitmap(overlay, 0.0f, 0.0f, (Paint) null);
        }
        Intrinsics.checkNotNull(composite);
        // The dominant colour and the shade are both measured on the merged image, so the glyph's
        // colours count too.
        int dominant = dominantColor(composite);
        Bitmap small = Bitmap.createScaledBitmap(composite, 64, 36, true);
        int[] pixels = new int[2304];
        small.getPixels(pixels, 0, 64, 0, 0, 64, 36);
        int pass = 0;
        // Three blur passes over the 64 by 36 thumbnail; the 2304-element buffer is exactly 64
        // times 36.
        while (pass < 3) {
            ImageUtils.blurPixels(pixels, 64, 36, 4);
            pass++;
        }
        Bitmap blurred = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, 64, 0, 0, 64, 36);
        float[] hsv = new float[3];
        int count = 2304;
        float saturationSum = 0.0f;
        float valueSum = 0.0f;
        for (int k = 0; k < 2304; k++) {
            Color.colorToHSV(pixels[k], hsv);
            saturationSum += hsv[1];
            valueSum += hsv[2];
        }
        float meanSaturation = saturationSum / count;
        float meanValue = valueSum / count;
        float brightness = 0.82f;
        // Greyish images are dimmed more, in proportion to their brightness. Example: mean
        // saturation 0.1 and mean value 0.6 give 0.82 - 0.5 * 0.5 * 0.6 = 0.67. At saturation 0.2
        // or more the factor stays 0.82.
        if (meanSaturation < 0.2f) {
            brightness = 0.82f - ((1.0f - (meanSaturation / 0.2f)) * 0.5f * meanValue);
        }
        // The 1.5 saturation boost is applied first and the brightness scale after it; alpha is
        // kept at 1.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(1.5f);
        ColorMatrix scaleMatrix = new ColorMatrix();
        scaleMatrix.setScale(brightness, brightness, brightness, 1.0f);
        colorMatrix.postConcat(scaleMatrix);
        Bitmap shade = Bitmap.createBitmap(192, 108, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shade);
        Rect rect = new Rect(0, 0, 192, 108);
        Paint paint = new Paint(2);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Paint flag 2 is FILTER_BITMAP_FLAG, so the small blurred bitmap is smoothly upscaled to
        // 192 by 108.
        canvas.drawBitmap(blurred, (Rect) null, rect, paint);
        Paint paint2 = new Paint();
        // A vertical darkening from 10% black at the top to 94% at the bottom, so anything drawn
        // over the lower part of the shade stands on a dark base.
        paint2.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 108.0f, new int[]{alphaFromFraction(0.1f), alphaFromFraction(0.32f), alphaFromFraction(0.8f), alphaFromFraction(0.94f)}, new float[]{0.0f, 0.42f, 0.72f, 1.0f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, 192.0f, 108.0f, paint2);
        Paint paint3 = new Paint();
        // A second darkening from the left edge that reaches zero at 55% of the width.
        paint3.setShader(new LinearGradient(0.0f, 0.0f, 192 * 0.55f, 0.0f, alphaFromFraction(0.38f), 0, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, 192.0f, 108.0f, paint3);
        // The intermediates are released. The merged copy is recycled only when it is not the
        // background, which the tile keeps.
        small.recycle();
        blurred.recycle();
        if (composite != background) {
            composite.recycle();
        }
        // With no overlay, or a fully transparent one, the bounds stay the zero rect and the tile
        // has no overlay image.
        androidx.compose.ui.geometry.Rect bounds = androidx.compose.ui.geometry.Rect.Companion.getZero();
        if (overlay != null) {
            int[] overlayPixels = new int[canvasWidth * canvasHeight];
            overlay.getPixels(overlayPixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);
            int minX = canvasWidth;
            int minY = canvasHeight;
            int rows = canvasHeight;
            int maxX = -1;
            int maxY = -1;
            for (int y = 0; y < rows; y++) {
                int columns = canvasWidth;
                for (int x = 0; x < columns; x++) {
                    // Any nonzero alpha counts here, unlike the thresholds of 24 and 200 used
                    // elsewhere, so faint shadows stay inside the crop.
                    if ((overlayPixels[(canvasWidth * y) + x] >>> 24) != 0) {
                        minX = Math.min(minX, x);
                        maxX = Math.max(maxX, x);
                        minY = Math.min(minY, y);
                        maxY = Math.max(maxY, y);
                    }
                }
            }
            if (maxX >= 0) {
                // The bounds are fractions of the canvas with exclusive right and bottom.
                // renderArt scales them by the target bitmap's size, so art can be drawn at any
                // resolution.
                bounds = new androidx.compose.ui.geometry.Rect((float) minX / canvasWidth, (float) minY / canvasHeight, (float) (maxX + 1) / canvasWidth, (float) (maxY + 1) / canvasHeight);
                // The cropped copy replaces the overlay, and the full-size overlay is recycled
                // only when a distinct bitmap came back.
                croppedOverlay = Bitmap.createBitmap(overlay, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
                if (croppedOverlay != overlay) {
                    overlay.recycle();
                }
            } else {
                croppedOverlay = null;
            }
        } else {
            croppedOverlay = null;
        }
        // The final boolean is always false when the tile is built here.
        return new AerialTile(AndroidImageBitmap_androidKt.asImageBitmap(background), croppedOverlay != null ? AndroidImageBitmap_androidKt.asImageBitmap(croppedOverlay) : null, bounds, AnimationSpec.packColor(dominant), AndroidImageBitmap_androidKt.asImageBitmap(shade), false);
    }

    /**
     * Derives a two-stop gradient that keeps the hue of color. Saturation is kept in 0.5..0.85,
     * and values are fixed at 0.56 for the start and 0.4 for the end. Colours with saturation
     * under 0.18 have no reliable hue, so they get a fixed neutral pair.
     */
    public static Pair gradientFromColor(int color) {
        float[] hsv = new float[3];
        ColorSpaceUtils.rgbToHsv(color, hsv);
        if (hsv[1] < 0.18f) {
            return new Pair(-9539980, -12961220);
        }
        float saturation = ComposeHelpersKt.clampFloat(hsv[1], 0.5f, 0.85f);
        return new Pair(Integer.valueOf(ColorSpaceUtils.hsvToColor(new float[]{hsv[0], saturation, 0.56f})), Integer.valueOf(ColorSpaceUtils.hsvToColor(new float[]{hsv[0], saturation, 0.4f})));
    }

    /**
     * Flattens a tile into one mutable bitmap. It copies the image and scales the overlay into
     * art.bounds multiplied by the image's width and height, reversing the crop made in buildArt.
     */
    public static Bitmap renderArt(AerialTile art) {
        Intrinsics.checkNotNullParameter(art, "art");
        Bitmap bitmap = BitmapAccess.toBitmap(art.image).copy(Bitmap.Config.ARGB_8888, true);
        ImageBitmap overlay = art.overlay;
        if (overlay != null) {
            androidx.compose.ui.geometry.Rect bounds = art.bounds;
            new Canvas(bitmap).drawBitmap(BitmapAccess.toBitmap(overlay), (Rect) null, new RectF(bounds.getLeft() * bitmap.getWidth(), bounds.getTop() * bitmap.getHeight(), bounds.getRight() * bitmap.getWidth(), bounds.getBottom() * bitmap.getHeight()), new Paint(2));
        }
        Intrinsics.checkNotNull(bitmap);
        return bitmap;
    }

    /**
     * Builds art for an input kind from vector path data. Colours and path come from style when
     * present, or else from per-ordinal defaults. With no title, the icon becomes a centred
     * overlay with two drop shadows. With a title, icon and text are painted straight into the
     * background, and the tile gets no overlay. The title is used only for its presence here; the
     * text drawn is label.
     */
    public static AerialTile artFromKind(InputSource kind, String title, String subtitle, ArtSpec style) {
        String label = title;
        Intrinsics.checkNotNullParameter(kind, "kind");
        Pair colors;
        if (style != null) {
            Integer start = style.startColor;
            Integer end = style.endColor;
            colors = new Pair(start, end);
        } else {
            // Six ordinals have default colour pairs; any other ordinal throws.
            switch (kind.ordinal()) {
                case 0:
                    colors = new Pair(-12881960, -14861690);
                    break;
                case 1:
                    colors = new Pair(-9544744, -12964474);
                    break;
                case 2:
                    colors = new Pair(-14702450, -15836075);
                    break;
                case 3:
                    colors = new Pair(-2059985, -6664430);
                    break;
                case 4:
                    colors = new Pair(-2603654, -7987641);
                    break;
                case 5:
                    colors = new Pair(-10591120, -13618116);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        int startColor = ((Number) colors.getFirst()).intValue();
        int endColor = ((Number) colors.getSecond()).intValue();
        String pathData;
        // Style colours and style path are chosen independently. A style with no pathData still
        // falls back to the kind's default path. Ordinals 0 and 1 share one path, 2 and 4 have
        // their own, and every other ordinal uses the last default.
        if (style == null || (pathData = style.pathData) == null) {
            int ordinal = kind.ordinal();
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 4) {
                        pathData = "M123-40v-170q-34-13-58.5-42.5T40-317v-94h226v94q0 35-24 64.5T183-210v170h-60Zm327 0v-170q-34-13-58.5-42.5T367-317v-94h226v94q0 35-24 64.5T510-210v170h-60Zm327 0v-170q-34-13-58.5-42.5T694-317v-94h226v94q0 35-24.5 64.5T837-210v170h-60ZM40-471v-214q0-13 8.5-21.5T70-715h53v-175q0-14 8-22t22-8q14 0 22 8t8 22v175h53q13 0 21.5 8.5T266-685v214H40Zm327 0v-214q0-13 8.5-21.5T397-715h53v-175q0-14 8-22t22-8q14 0 22 8t8 22v175h53q13 0 21.5 8.5T593-685v214H367Zm327 0v-214q0-13 8.5-21.5T724-715h53v-175q0-14 8-22t22-8q14 0 22 8t8 22v175h53q13 0 21.5 8.5T920-685v214H694Z";
                    } else {
                        pathData = "M480-80q-33 0-56.5-23.5T400-160q0-21 11-39t29-29v-92H320q-33 0-56.5-23.5T240-400v-92q-18-9-29-27t-11-41q0-33 23.5-56.5T280-640q33 0 56.5 23.5T360-560q0 23-11 40t-29 28v92h120v-320h-40q-12 0-18-11t2-21l80-107q6-8 16-8t16 8l80 107q8 10 2 21t-18 11h-40v320h120v-80h-20q-8 0-14-6t-6-14v-120q0-8 6-14t14-6h120q8 0 14 6t6 14v120q0 8-6 14t-14 6h-20v80q0 33-23.5 56.5T640-320H520v92q19 10 29.5 28t10.5 40q0 33-23.5 56.5T480-80Z";
                    }
                } else {
                    pathData = "M70-480q-12 0-21-8.5T41-509q6-86 42.5-161T179-800.5Q238-856 315.5-888T480-920q87 0 164.5 32T781-800.5Q840-745 876.5-670T919-509q1 12-8 20.5t-21 8.5q-13 0-21.5-9t-9.5-22q-12-148-120.5-248.5T480-860q-150 0-258.5 100.5T101-511q-1 13-9.5 22T70-480Zm175 0q-12 0-21-7.5t-8-18.5q10-102 85.5-170.5T480-745q103 0 178.5 68.5T744-506q1 11-8 18.5t-21 7.5q-12 0-21-7.5T683-507q-10-76-67.5-127T480-685q-78 0-135.5 51T277-507q-2 12-11 19.5t-21 7.5Zm235 296-99 99q-9 9-21 9t-21-9q-9-9-9-21t9-21l111-111v-156q-27-12-43.5-35.5T390-480q0-38 26-64t64-26q38 0 64 26t26 64q0 27-16.5 50.5T510-394v156l111 111q9 9 9 21t-9 21q-9 9-21 9t-21-9l-99-99Z";
                }
            } else {
                pathData = "M380-80q-24.75 0-42.37-17.63Q320-115.25 320-140v-60L206-426q-3-6-4.5-13.13-1.5-7.12-1.5-13.870v-167q0-18 11.5-33.5T240-676v-144q0-23 18.5-41.5T300-880h360q23 0 41.5 18.5T720-820v144q17 7 28.5 22.5T760-620v167q0 6.75-1.5 13.87Q757-432 754-426L640-200v60q0 24.75-17.62 42.37Q604.75-80 580-80H380Zm-80-600h98v-65q0-6.8 5.14-11.9 5.15-5.1 12-5.1 6.86 0 11.86 5.1 5 5.1 5 11.9v65h96v-65q0-6.8 5.14-11.9 5.15-5.1 12-5.1 6.86 0 11.86 5.1 5 5.1 5 11.9v65h98v-140H300v140Z".replace("13.870v", "13.87v");
            }
        }
        Path path = new Path();
        ArrayList nodes = new ArrayList<>();
        int end = 1;
        int start = 0;
        // split the path data into commands and parse each command's numbers
        for (; end < pathData.length(); end++) {
            // Advances end to the next command letter. e and E are excluded because they mark
            // exponents inside numbers.
            for (; end < pathData.length(); end++) {
                char ch = pathData.charAt(end);
                // (ch - 90) * (ch - 65) is at most 0 exactly when ch lies in 'A'..'Z', and the
                // second product checks 'a'..'z'.
                if (((ch - 90) * (ch - 65) <= 0 || (ch - 122) * (ch - 97) <= 0) && ch != 'e' && ch != 'E') {
                    break;
                }
            }
            // The substring runs from one command letter up to the next, so its first character is
            // the command and the rest are its numbers. The outer loop's end++ then steps past the
            // letter just found, so the next scan begins after it.
            String command = pathData.substring(start, end).trim();
            if (!command.isEmpty()) {
                float[] values;
                if (command.charAt(0) != 'z' && command.charAt(0) != 'Z') {
                    try {
                        int length = command.length();
                        // The command's length bounds how many numbers it can hold, since each
                        // takes at least one character; the array is trimmed to count afterwards.
                        float[] parsed = new float[length];
                        int commandLength = command.length();
                        int numberStart = 1;
                        int count = 0;
                        while (numberStart < commandLength) {
                            int numberEnd = numberStart;
                            boolean afterExponent = false;
                            boolean dotSeen = false;
                            boolean numberDone = false;
                            boolean nextStartsHere = false;
                            for (; numberEnd < command.length(); numberEnd++) {
                                char ch = command.charAt(numberEnd);
                                if (ch != ' ') {
                                    if (ch != 'E' && ch != 'e') {
                                        // Space and comma end a number. A minus ends one only when
                                        // it is not at the number's start and does not follow an
                                        // exponent, so "10-5" gives 10 and -5 while "1e-5" stays
                                        // one number.
                                        switch (ch) {
                                            case ',':
                                                afterExponent = false;
                                                numberDone = true;
                                                break;
                                            case '-':
                                                if (numberEnd != numberStart && !afterExponent) {
                                                    afterExponent = false;
                                                    numberDone = true;
                                                    nextStartsHere = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                break;
                                            // A second dot starts a new number, as in the SVG
                                            // shorthand "0.5.5", which gives 0.5 and .5.
                                            case '.':
                                                if (!dotSeen) {
                                                    afterExponent = false;
                                                    dotSeen = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                numberDone = true;
                                                nextStartsHere = true;
                                                break;
                                            default:
                                                afterExponent = false;
                                                break;
                                        }
                                    } else {
                                        afterExponent = true;
                                    }
                                } else {
                                    afterExponent = false;
                                    numberDone = true;
                                }
                                if (numberDone) {
                                    break;
                                }
                            }
                            if (numberStart < numberEnd) {
                                parsed[count++] = Float.parseFloat(command.substring(numberStart, numberEnd));
                            }
                            // When a minus or dot started the next number, scanning resumes on
                            // that character instead of skipping it.
                            if (nextStartsHere) {
                                numberStart = numberEnd;
                            } else {
                                numberStart = numberEnd + 1;
                            }
                        }
                        if (count < 0) {
                            throw new IllegalArgumentException();
                        }
                        if (length < 0) {
                            throw new ArrayIndexOutOfBoundsException();
                        }
                        int copied = Math.min(count, length);
                        values = new float[count];
                        System.arraycopy(parsed, 0, values, 0, copied);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException("error in parsing \"" + command + "\"", e);
                    }
                } else {
                    // Close commands z and Z take no arguments.
                    values = new float[0];
                }
                char type = command.charAt(0);
                nodes.add(new PathNode(type, values));
            }
            start = end;
        }
        // Catches a lone command letter at the very end of the data. Example: for "...Z", the scan
        // breaks on Z with start at its index, the loop ends one position later, and Z is added
        // here with no values.
        if (end - start == 1 && start < pathData.length()) {
            char type = pathData.charAt(start);
            float[] values = new float[0];
            nodes.add(new PathNode(type, values));
        }
        PathNode[] nodeArray = (PathNode[]) nodes.toArray(new PathNode[0]);
        try {
            // Any failure while building the path is rethrown with the whole path string attached.
            PathNode.toPath(nodeArray, path);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(pathData), e);
        }
        // Paint flag 1 is ANTI_ALIAS_FLAG; the icon is always drawn in opaque white via color -1.
        Paint paint = new Paint(1);
        paint.setColor(-1);
        if (title == null) {
            // The icon is scaled to half the canvas height, which is 99 pixels at the default 198.
            float iconSize = canvasHeight * 0.5F;
            float viewport;
            if (style != null) {
                viewport = style.viewportSize;
            } else {
                viewport = 960.0F;
            }
            Bitmap glyph = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(glyph);
            canvas.translate((canvasWidth - iconSize) / 2.0F, (canvasHeight - iconSize) / 2.0F);
            float scale = iconSize / viewport;
            canvas.scale(scale, scale);
            // The default paths use y values from -960 to 0, so shifting down by 960 brings them
            // into the 0..960 box that was scaled to iconSize. Style paths with other viewports
            // are taken as already starting at 0.
            if (viewport == 960.0F) {
                canvas.translate(0.0F, 960.0F);
            }
            // The far shadow is offset 5% of the viewport with alpha 15, and the near one 2.5%
            // with alpha 31. Both are drawn before the white icon, so it sits on top. Each
            // translate is undone right after its draw.
            float offset = viewport * 0.025F;
            Float farOffset = 2.0F * offset;
            Integer farAlpha = 15;
            Pair farShadow = new Pair(farOffset, farAlpha);
            Float nearOffset = offset;
            Integer nearAlpha = 31;
            // two soft drop shadows below the icon
            for (Pair shadow : (List<Pair>) ArrayUtils.asList(new Pair[]{farShadow, new Pair(nearOffset, nearAlpha)})) {
                float shift = ((Number) shadow.getFirst()).floatValue();
                int alpha = ((Number) shadow.getSecond()).intValue();
                canvas.translate(0.0F, shift);
                Paint shadowPaint = new Paint(1);
                shadowPaint.setColor(alpha << 24);
                canvas.drawPath(path, shadowPaint);
                canvas.translate(0.0F, -shift);
            }
            canvas.drawPath(path, paint);
            return buildArt(createGradientBackground(startColor, endColor), glyph);
        }
        boolean hasSubtitle = false;
        Bitmap background = createGradientBackground(startColor, endColor);
        Canvas canvas = new Canvas(background);
        if (subtitle != null) {
            hasSubtitle = true;
        }
        float height = canvasHeight;
        float iconCenter = 0.36F;
        // The icon shrinks to 0.36 of the height and moves up to a 0.31 centre when a subtitle
        // needs room; otherwise it is 0.42 at 0.36.
        float iconSize = height * (hasSubtitle ? 0.36F : 0.42F);
        float viewport;
        if (style != null) {
            viewport = style.viewportSize;
        } else {
            viewport = 960.0F;
        }
        canvas.save();
        canvas.translate((canvasWidth - iconSize) / 2.0F, canvasHeight * (hasSubtitle ? 0.31F : iconCenter) - iconSize / 2.0F);
        // Default paths are flipped into view as in the no-title case. Other viewports are inset
        // by a twelfth of iconSize on each side and scaled to the remaining 5/6, so they draw a
        // little smaller.
        if (viewport == 960.0F) {
            float scale = iconSize / 960.0F;
            canvas.scale(scale, scale);
            canvas.translate(0.0F, 960.0F);
        } else {
            float inset = iconSize / 12.0F;
            canvas.translate(inset, inset);
            float scale = iconSize * 5.0F / 6.0F / viewport;
            canvas.scale(scale, scale);
        }
        canvas.drawPath(path, paint);
        canvas.restore();
        Paint titlePaint = new Paint(1);
        titlePaint.setColor(-1);
        titlePaint.setTextSize(canvasHeight * 0.15F);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        // The title shrinks in 8% steps until it fits 88% of the width or the size drops to 0.11
        // of the height. At the default 198 that means 29.7, 27.3, 25.1, 23.1 and finally about
        // 21.3.
        while (titlePaint.measureText(title) > canvasWidth * 0.88F && titlePaint.getTextSize() > canvasHeight * 0.11F) {
            titlePaint.setTextSize(titlePaint.getTextSize() * 0.92F);
        }
        // If the title still does not fit at the minimum size, two characters are dropped and an
        // ellipsis appended, repeatedly. The first pass removes two real characters, and later
        // passes remove the previous ellipsis plus one character.
        for (; titlePaint.measureText(label) > canvasWidth * 0.88F && label.length() > 1; label = StringUtils.dropLast(label, 2).concat("\u2026")) {}
        // Text is centred horizontally, and its baseline sits at 0.68 of the height with a
        // subtitle or 0.76 without.
        canvas.drawText(label, canvasWidth / 2.0F, canvasHeight * (hasSubtitle ? 0.68F : 0.76F), titlePaint);
        if (subtitle != null) {
            Paint subtitlePaint = new Paint(1);
            subtitlePaint.setColor(-855638017);
            subtitlePaint.setTextSize(canvasHeight * 0.11F);
            subtitlePaint.setTextAlign(Paint.Align.CENTER);
            // The subtitle is drawn at a fixed 0.11 of the height with no fitting or truncation.
            canvas.drawText(subtitle, canvasWidth / 2.0F, canvasHeight * 0.85F, subtitlePaint);
        }
        return buildArt(background, null);
    }

    /**
     * Builds art from a TV banner: it is drawn cover-scaled into a 16:9 bitmap over a solid fill,
     * and that bitmap becomes the background with no overlay.
     */
    public static AerialTile artFromBanner(Drawable banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        BitmapDrawable bitmapDrawable;
        if (banner instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) banner;
        } else {
            bitmapDrawable = null;
        }
        Bitmap source;
        if (bitmapDrawable != null) {
            source = bitmapDrawable.getBitmap();
        } else {
            source = null;
        }
        int width;
        if (source != null) {
            width = source.getWidth();
            // For bitmap banners, the width follows the source but is capped at twice the canvas
            // width. Example: a 1280-wide banner with the default 352 gives width 704 and height
            // 396.
            int maxWidth = canvasWidth * 2;
            if (width > maxWidth) {
                width = maxWidth;
            }
        } else {
            width = canvasWidth;
        }
        int height = width * 9 / 16;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(-14408666);
        if (source != null) {
            drawCentered(canvas, banner, width, height, source.getWidth(), source.getHeight());
        } else {
            // Non-bitmap drawables use their intrinsic size when positive, and otherwise the
            // target box, which then draws at scale 1 with no cropping.
            int intrinsicWidth = banner.getIntrinsicWidth();
            int sourceWidth = intrinsicWidth > 0 ? intrinsicWidth : width;
            int intrinsicHeight = banner.getIntrinsicHeight();
            drawCentered(canvas, banner, width, height, sourceWidth, intrinsicHeight > 0 ? intrinsicHeight : height);
        }
        return buildArt(bitmap, null);
    }

    /**
     * Draws a Compose glyph as a white overlay with two faint drop shadows on a gradient
     * background. The glyph box is 0.58 of the canvas height and centred.
     */
    public static AerialTile artFromGlyph(int startColor, int endColor, IconKind glyph) {
        Intrinsics.checkNotNullParameter(glyph, "glyph");
        Bitmap background = createGradientBackground(startColor, endColor);
        float size = canvasHeight * 0.58F;
        Bitmap glyphBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(glyphBitmap);
        canvas.translate((canvasWidth - size) / 2.0F, (canvasHeight - size) / 2.0F);
        CanvasDrawScope scope = new CanvasDrawScope();
        Density density = AppHelper.getDensity();
        LayoutDirection direction = LayoutDirection.Ltr;
        androidx.compose.ui.graphics.Canvas drawCanvas = CanvasAdapters.wrap(canvas);
        // Packs the box's width and height as two float bit patterns, the high 32 bits for width
        // and the low 32 for height, the layout Compose uses for Size.
        long packedSize = (long) Float.floatToRawIntBits(size) << 32 | Float.floatToRawIntBits(size) & 0xffffffffL;
        // The lambda runs with the Android canvas wrapped as the draw target. The shadows use
        // alpha 0.06 and 0.12 at offsets of 5% and 2.5% of size, each translate being undone after
        // its draw.
        CanvasAdapters.draw(scope, density, direction, drawCanvas, packedSize, () -> {
        float offset = 0.025F * size;
        Float farOffset = 2.0F * offset;
        Float farAlpha = 0.06F;
        Pair farShadow = new Pair(farOffset, farAlpha);
        Float nearOffset = offset;
        Float nearAlpha = 0.12F;
        for (Pair shadow : (List<Pair>) ArrayUtils.asList(new Pair[]{farShadow, new Pair(nearOffset, nearAlpha)})) {
            float shift = ((Number) shadow.getFirst()).floatValue();
            float alpha = ((Number) shadow.getSecond()).floatValue();
            scope.getDrawContext().getTransform().translate(0.0F, shift);
            drawGlyph(scope, glyph, ColorValues.withAlpha(alpha, ColorValues.BLACK), true);
            scope.getDrawContext().getTransform().translate(0.0F, -shift);
        }
        // The final white pass has shadowPass false, so a CloudSun glyph gets its separate sun
        // colour here.
        drawGlyph(scope, glyph, ColorValues.WHITE, false);
        });
        return buildArt(background, glyphBitmap);
    }

    /**
     * Works out where a drawable must be drawn so that its visible part, given as fractions of the
     * drawable, is centred on the canvas at a target size. The visible height is limited by a
     * scale-based size that shrinks for wide shapes, by 66% of the canvas height, and by 62% of
     * the canvas width. The returned rect is square and spans the whole drawable.
     */
    public static RectF fitRect(RectF visible, float scale) {
        float aspect = visible.width() / visible.height();
        // Example: visible 0.5 by 0.5 at the centre with scale 1.25 on 352 by 198. Aspect 1 gives
        // 123.75 from the scale term against 130.68 and 218.24, so the visible height is 123.75
        // and the full side 247.5.
        float side = Math.min(scale * 0.5F * canvasHeight / (float) Math.sqrt(aspect), Math.min(canvasHeight * 0.66F, canvasWidth * 0.62F / aspect)) / visible.height();
        // Continuing the example: left 176 - 0.5 * 247.5 = 52.25 and top 99 - 123.75 = -24.75. The
        // drawable may extend past the canvas while its visible part is centred.
        float left = canvasWidth / 2.0F - visible.centerX() * side;
        float top = canvasHeight / 2.0F - visible.centerY() * side;
        return new RectF(left, top, left + side, side + top);
    }

    /**
     * Reports whether the glyph inside frame shows at least two distinct colour groups, after
     * setting aside colours near ignoredColor. Callers use it to choose between shading a glyph to
     * one colour and keeping it in full colour. An ignoredColor of 0 disables the exclusion.
     */
    public static boolean hasSeveralHues(Bitmap bitmap, RectF frame, int ignoredColor) {
        int left = ComposeHelpersKt.clampInt((int) frame.left, 0, canvasWidth - 1);
        int top = ComposeHelpersKt.clampInt((int) frame.top, 0, canvasHeight - 1);
        int right = ComposeHelpersKt.clampInt((int) frame.right, left + 1, canvasWidth);
        int bottom = ComposeHelpersKt.clampInt((int) frame.bottom, top + 1, canvasHeight);
        int width = right - left;
        int height = bottom - top;
        int count = width * height;
        int[] pixels = new int[count];
        bitmap.getPixels(pixels, 0, width, left, top, width, height);
        // 12 hue buckets plus one for light and one for dark greys
        int[] buckets = new int[14];
        float[] hsv = new float[3];
        Integer ignoredBucket = null;
        // Only a chromatic ignored colour removes its hue bucket and both neighbours; greys never
        // block the grey buckets.
        if (ignoredColor != 0) {
            int bucket = hueBucket(ignoredColor, hsv);
            if (bucket < 12) {
                ignoredBucket = bucket;
            }
        }
        int counted = 0;
        for (int k = 0; k < count; k++) {
            int pixel = pixels[k];
            // Only opaque pixels (alpha 200 or more) that are at least 96 away from the ignored
            // colour are bucketed.
            if (pixel >>> 24 >= 200 && (ignoredColor == 0 || colorDistance(pixel, ignoredColor) >= 96)) {
                int bucket = hueBucket(pixel, hsv);
                // Bucket arithmetic wraps around the circle: for ignored bucket 0 the skipped
                // neighbours are 1 and 11.
                if (ignoredBucket == null || bucket != ignoredBucket.intValue() && bucket != (ignoredBucket.intValue() + 1) % 12
                        && bucket != (ignoredBucket.intValue() + 11) % 12) {
                    buckets[bucket]++;
                    counted++;
                }
            }
        }
        if (counted != 0) {
            ArrayList peaks = new ArrayList<>();
            // A hue bucket counts as a peak when it is at least as full as both circular
            // neighbours. Its score includes those neighbours, so a hue split across two buckets
            // still forms one strong peak.
            for (int hue = 0; hue < 12; hue++) {
                int current = buckets[hue];
                if (current > 0) {
                    int previous = buckets[(hue + 11) % 12];
                    if (current >= previous) {
                        int next = buckets[(hue + 1) % 12];
                        if (current >= next) {
                            peaks.add(Integer.valueOf(current + previous + next));
                        }
                    }
                }
            }
            // The light and dark grey buckets join as candidate peaks on their own counts, so
            // white text on a coloured logo can count as a second colour.
            peaks.add(Integer.valueOf(buckets[12]));
            peaks.add(Integer.valueOf(buckets[13]));
            int strongPeaks;
            if (peaks.isEmpty()) {
                strongPeaks = 0;
            } else {
                int size = peaks.size();
                strongPeaks = 0;
                for (int k = 0; k < size; k++) {
                    // A peak is strong above 8% of the counted pixels; with 1000 counted it needs
                    // more than 80.
                    if (((Number) peaks.get(k)).intValue() > counted * 0.08F && ++strongPeaks < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            if (strongPeaks >= 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a colour to one of 12 hue buckets 30 degrees wide, centred on multiples of 30.
     * Low-saturation or dark colours go to 12 if value is above 0.6 and to 13 otherwise. hsv is a
     * caller-supplied scratch array that is overwritten.
     */
    public static final int hueBucket(int color, float[] hsv) {
        Color.colorToHSV(color, hsv);
        if (!(hsv[1] < 0.25F) && !(hsv[2] < 0.2F)) {
            // Adding 15 centres the buckets: hue 350 gives 365 / 30 = 12, which wraps to 0, and
            // hue 20 gives bucket 1.
            return (int) ((hsv[0] + 15.0F) / 30.0F) % 12;
        }
        if (hsv[2] > 0.6F) {
            return 12;
        }
        return 13;
    }

    /**
     * Draws one glyph with the given colour. CloudSun is composed from the Sun and Cloud glyphs,
     * each scaled about the box centre inside its own canvas save. The translates it adds cancel
     * out, so the caller's transform is unchanged afterwards.
     */
    public static void drawGlyph(CanvasDrawScope scope, IconKind kind, long color, boolean shadowPass) {
        DrawContext context = scope.getDrawContext();
        if (kind != IconKind.CloudSun) {
            SymbolIcons.draw(scope, kind, color);
            return;
        }
        float size = Sizes.minDimension(context);
        DrawTransform transform = context.getTransform();
        float back = -size;
        // Shifts up and left by 14% and 15% of the smaller side so the sun sits towards the
        // top-left.
        transform.translate(0.14F * back, 0.15F * back);
        float half = size / 2;
        long sunPivot = (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL;
        long sunSavedSize = Sizes.of(context);
        context.getCanvas().save();
        try {
            TransformScopes.scale(context, 0.78F, 0.78F, sunPivot);
            // In the shadow pass the sun takes the shadow colour; otherwise it gets its own fixed
            // colour instead of the caller's.
            SymbolIcons.draw(scope, IconKind.Sun, shadowPass ? color : AnimationSpec.fromArgb(4294956554L));
        } finally {
            TransformScopes.restore(context, sunSavedSize);
        }
        // Moves the cloud 0.24 right and 0.27 down in units of size, which puts it 0.10 right and
        // 0.12 down of the original origin.
        context.getTransform().translate(0.24F * size, size * 0.27F);
        long cloudPivot = (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL;
        long cloudSavedSize = Sizes.of(context);
        context.getCanvas().save();
        try {
            TransformScopes.scale(context, 0.86F, 0.86F, cloudPivot);
            SymbolIcons.draw(scope, IconKind.Cloud, color);
        } finally {
            TransformScopes.restore(context, cloudSavedSize);
        }
        // The net shift is -0.14 + 0.24 - 0.10 = 0 horizontally and -0.15 + 0.27 - 0.12 = 0
        // vertically, which returns to the caller's origin. The shadow loop in artFromGlyph
        // depends on this balance.
        context.getTransform().translate(0.1F * back, back * 0.12F);
    }

    /**
     * Places a drawable on a transparent canvas-sized bitmap so that the part found by boundsOf is
     * centred and sized by fitRect. It returns that bitmap and the visible bounds in canvas
     * pixels, or null if boundsOf finds nothing in a 256-pixel test render. boundsOf takes a
     * square ARGB buffer and its side, and returns fractional bounds or null.
     */
    public static Pair placeIcon(Drawable drawable, Function2 boundsOf, boolean rounded, float scale) {
        RectF visible = (RectF) boundsOf.invoke(renderToPixels(drawable, 256), 256);
        if (visible == null) {
            return null;
        }
        // The drawable is rendered again at its final pixel size, clamped to 16..4 times the
        // canvas height, so it is not upscaled from the 256 test render.
        int size = ComposeHelpersKt.clampInt(TvUiUtils.roundFloat(fitRect(visible, scale).width()), 16, canvasHeight * 4);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap rendered = Bitmap.createBitmap(size, size, config);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(rendered));
        int[] pixels = new int[size * size];
        rendered.getPixels(pixels, 0, size, 0, 0, size, size);
        // Bounds are measured again at the final resolution and replace the coarse ones only when
        // found.
        RectF refined = (RectF) boundsOf.invoke(pixels, size);
        if (refined != null) {
            visible = refined;
        }
        RectF target = fitRect(visible, scale);
        Bitmap placed = Bitmap.createBitmap(canvasWidth, canvasHeight, config);
        Canvas canvas = new Canvas(placed);
        // Paint flags 3 combine anti-aliasing and bitmap filtering.
        Paint paint = new Paint(3);
        // Rounded placement clips to a smooth-cornered square with corner radius 22.5% of the
        // side. The bitmap is painted through a shader whose matrix maps the size-pixel render
        // onto the target rect.
        if (rounded) {
            float cornerRadius = target.width() * 0.225F;
            float left = target.left;
            float top = target.top;
            float right = target.right;
            float bottom = target.bottom;
            Path shape = SmoothCornersKt.buildSmoothRect(new androidx.compose.ui.geometry.Rect(left, top, right, bottom), cornerRadius, 0.0F, 12).getInternalPath();
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            Shader shader = new BitmapShader(rendered, mode, mode);
            Matrix matrix = new Matrix();
            float width = target.width();
            float sizeF = size;
            matrix.setScale(width / sizeF, target.height() / sizeF);
            matrix.postTranslate(target.left, target.top);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawPath(shape, paint);
        } else {
            canvas.drawBitmap(rendered, null, target, paint);
        }
        rendered.recycle();
        float width = target.width();
        float left = target.left;
        // The target is square, so width scales both axes when the fractional visible bounds are
        // converted to canvas pixels.
        float visibleLeft = visible.left * width + left;
        float top = target.top;
        float visibleTop = visible.top * width + top;
        float visibleRight = visible.right * width + left;
        float visibleBottom = width * visible.bottom + top;
        RectF visibleBounds = new RectF(visibleLeft, visibleTop, visibleRight, visibleBottom);
        return new Pair(placed, visibleBounds);
    }

    /**
     * Bit 8 of defaults picks scale 1.0, and otherwise 1.25 is used. Callers pass 12 (scale 1.0)
     * or 4 (scale 1.25). Placement is never rounded here.
     */
    public static Pair placeIconWithDefaults(Drawable drawable, Function2 boundsOf, int defaults) {
        return placeIcon(drawable, boundsOf, false, (defaults & 8) != 0 ? 1.0F : 1.25F);
    }

    /**
     * Like sampleRowColor, but for the 256-pixel renders in artFromDrawable. Columns from left +
     * width/6 to right - width/6 are taken, and right here is the last column itself, not one past
     * it. Returns the median colour only if at least 60% of the samples lie within distance 48 of
     * it.
     */
    public static final Integer sampleEdgeColor(int left, int width, int right, int[] pixels, int fromRow, int toRow) {
        int inset = width / 6;
        int first = left + inset;
        IntProgression columns = new IntProgression(first, right - inset, 1);
        ArrayList reds = new ArrayList<>();
        ArrayList greens = new ArrayList<>();
        ArrayList blues = new ArrayList<>();
        int last = columns.getLast();
        if (fromRow <= toRow) {
            int row = fromRow;
            while (true) {
                if (first <= last) {
                    int column = first;
                    while (true) {
                        // Row stride 256 ties this helper to the 256-pixel render.
                        int pixel = pixels[row * 256 + column];
                        reds.add(Integer.valueOf(pixel >> 16 & 0xff));
                        greens.add(Integer.valueOf(pixel >> 8 & 0xff));
                        blues.add(Integer.valueOf(pixel & 0xff));
                        if (column == last) {
                            break;
                        }
                        column++;
                    }
                }
                if (row == toRow) {
                    break;
                }
                row++;
            }
        }
        int rgb = Color.rgb(((Number) CollectionUtils.sortedCopy(reds).get(reds.size() / 2)).intValue(),
                ((Number) CollectionUtils.sortedCopy(greens).get(greens.size() / 2)).intValue(),
                ((Number) CollectionUtils.sortedCopy(blues).get(blues.size() / 2)).intValue());
        int matching = 0;
        if (fromRow <= toRow) {
            while (true) {
                if (first <= last) {
                    int column = first;
                    while (true) {
                        // The counting pass walks fromRow itself up to toRow, so it covers the
                        // same rows as the sampling pass.
                        if (colorDistance(pixels[fromRow * 256 + column], rgb) <= 48) {
                            matching++;
                        }
                        if (column == last) {
                            break;
                        }
                        column++;
                    }
                }
                if (fromRow == toRow) {
                    break;
                }
                fromRow++;
            }
        }
        if (matching < reds.size() * 0.6F) {
            return null;
        }
        return rgb;
    }

    /**
     * Draws the drawable into a new square bitmap of side size, copies out its ARGB pixels row by
     * row, and recycles the bitmap. The drawable's bounds are left set to the square.
     */
    public static int[] renderToPixels(Drawable drawable, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
        bitmap.recycle();
        return pixels;
    }

    /**
     * Integer bounding box of pixels with alpha above 200, with exclusive right and bottom, or
     * null if none exist. The high threshold ignores soft shadows and anti-aliased fringes.
     */
    public static Rect boundingRect(int[] pixels, int size) {
        int maxX = -1;
        int minX = size;
        int minY = minX;
        int maxY = -1;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (pixels[y * size + x] >>> 24 > 200) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (maxX < 0) {
            return null;
        }
        return new Rect(minX, minY, maxX + 1, maxY + 1);
    }

    /**
     * Chooses the best art treatment for an app icon, trying strategies in order and returning the
     * first that works. First an adaptive icon's small foreground over a flat background layer.
     * Next a square framed plate whose edges give gradient colours. Then a 192-pixel fallback that
     * picks among badge, light-logo, white-glyph, frame-fade and plain placements. options fields
     * steer or force branches, and explicit marginStart and marginTop colours replace derived
     * gradients.
     */
    public final AerialTile artFromDrawable(Drawable drawable, LabelStyle options) {
        ArtRenderer renderer = ArtRenderer.INSTANCE;
        // The adaptive path needs API 26, which introduced AdaptiveIconDrawable, and is skipped
        // when explicit gradient colours are supplied.
        if ((options != null ? options.marginStart : null) == null && Build.VERSION.SDK_INT >= 26
                && drawable instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable adaptive = (AdaptiveIconDrawable) drawable;
            if (adaptive.getForeground() != null) {
                Drawable foreground = adaptive.getForeground();
                Intrinsics.checkNotNullExpressionValue(foreground, "getForeground(...)");
                RectF visible = findOpaqueBounds(renderToPixels(foreground, 256), 256);
                AerialTile tile;
                adaptiveLayers: {
                    // A foreground whose visible part exceeds 70% of the layer in either direction
                    // is not a small logo, so it falls through to the generic paths.
                    if (visible == null || Math.max(visible.width(), visible.height()) > 0.7F) {
                        tile = null;
                    } else {
                        Drawable background = adaptive.getBackground();
                        int[] backgroundPixels;
                        if (background != null) {
                            // 32 pixels square is enough to judge whether the background layer is
                            // flat.
                            backgroundPixels = renderToPixels(background, 32);
                        } else {
                            backgroundPixels = null;
                        }
                        if (backgroundPixels != null) {
                            // only flat backgrounds are replaced by a generated one
                            int center = backgroundPixels[backgroundPixels.length / 2];
                            int length = backgroundPixels.length;
                            int differing = 0;
                            for (int k = 0; k < length; k++) {
                                int pixel = backgroundPixels[k];
                                if (colorDistance(pixel, center) > 24 || Math.abs((pixel >>> 24) - (center >>> 24)) > 24) {
                                    differing++;
                                }
                            }
                            // For 32 by 32 the reference pixel is index 512, and fewer than 51 of
                            // the 1024 pixels may differ from it by more than 24 in colour or
                            // alpha.
                            if (differing >= backgroundPixels.length / 20) {
                                tile = null;
                                break adaptiveLayers;
                            }
                        }
                        Drawable foregroundLayer = adaptive.getForeground();
                        Intrinsics.checkNotNullExpressionValue(foregroundLayer, "getForeground(...)");
                        // Passing 12 places the foreground at scale 1.0, unrounded.
                        Pair placed = placeIconWithDefaults(foregroundLayer,
                                new RendererFunctionRef(2, this, ArtRenderer.class, "visible", "visible([II)Landroid/graphics/RectF;", 0, 0,
                                6), 12);
                        if (placed != null) {
                            Bitmap glyph = (Bitmap) placed.getFirst();
                            RectF glyphBounds = (RectF) placed.getSecond();
                            int backdrop;
                            if (backgroundPixels != null) {
                                // The reference pixel becomes the backdrop colour only if it is
                                // opaque; otherwise a fixed default is used.
                                int centerPixel = backgroundPixels[backgroundPixels.length / 2];
                                if (centerPixel >>> 24 > 200) {
                                    backdrop = centerPixel;
                                } else {
                                    backdrop = -14408666;
                                }
                            } else {
                                backdrop = -14408666;
                            }
                            // A one-colour foreground is shaded white over a gradient derived from
                            // the backdrop. A multi-colour foreground keeps its colours over the
                            // real background layer.
                            if (!hasSeveralHues(glyph, glyphBounds, backdrop)) {
                                tile = artFromBitmap(glyph, glyphBounds, backdrop, backdrop);
                            } else {
                                Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawColor(-14408666);
                                if (background != null) {
                                    // The layer is drawn as a canvasWidth square centred
                                    // vertically; at 352 by 198 it spans y -77 to 275, so it
                                    // covers the canvas with its middle band showing.
                                    background.setBounds(0, (canvasHeight - canvasWidth) / 2, canvasWidth, (canvasHeight - canvasWidth) / 2 + canvasWidth);
                                    background.draw(canvas);
                                }
                                tile = buildArt(bitmap, glyph);
                            }
                        } else {
                            tile = null;
                        }
                    }
                }
                if (tile != null) {
                    return tile;
                }
            }
        }
        // Framed-plate path: the whole icon is rendered at 256 and must be a near-square, largely
        // opaque plate before its edges are sampled.
        int[] pixels = renderToPixels(drawable, 256);
        Rect opaque = boundingRect(pixels, 256);
        AerialTile tile;
        framedIcon: {
            if (opaque == null) {
                tile = null;
            } else {
                int left = opaque.left;
                int top = opaque.top;
                int right = opaque.right - 1;
                int bottom = opaque.bottom - 1;
                int width = opaque.width();
                int height = opaque.height();
                int filled;
                if (top <= bottom) {
                    int row = top;
                    filled = 0;
                    while (true) {
                        if (left <= right) {
                            int column = left;
                            while (true) {
                                if (pixels[row * 256 + column] >>> 24 > 200) {
                                    filled++;
                                }
                                if (column == right) {
                                    break;
                                }
                                column++;
                            }
                        }
                        if (row == bottom) {
                            break;
                        }
                        row++;
                    }
                } else {
                    filled = 0;
                }
                // a square, almost fully opaque icon is treated as a framed plate
                if (width >= 128 && !(Math.abs(width - height) > width * 0.06F) && !(filled < width * height * 0.9F)) {
                    float heightF = height;
                    // Sampling starts 4% in from the plate's edge and covers a band 6% tall.
                    // Example: height 200 gives inset 8 and band 12, so rows top+8 to top+20.
                    int inset = TvUiUtils.roundFloat(heightF * 0.04F);
                    int band = TvUiUtils.roundFloat(heightF * 0.06F);
                    int topRow = top + inset;
                    // The top band must be uniform, or this path ends with tile left null.
                    Integer topColor = sampleEdgeColor(left, width, right, pixels, topRow, topRow + band);
                    if (topColor != null) {
                        int topValue = topColor;
                        int bottomRow = bottom - inset;
                        Integer bottomColor = sampleEdgeColor(left, width, right, pixels, bottomRow - band, bottomRow);
                        int bottomValue;
                        if (bottomColor != null) {
                            bottomValue = bottomColor;
                        } else {
                            // A non-uniform bottom is accepted only with showBadge, which then
                            // reuses the top colour for both ends.
                            if (options == null || !options.showBadge) {
                                tile = null;
                                break framedIcon;
                            }
                            bottomValue = topValue;
                        }
                        Pair placed;
                        // Edge colours further apart than 150 are not treated as one frame.
                        // LogoBounds then locates the logo relative to those colours for
                        // placement.
                        if (colorDistance(topValue, bottomValue) <= 150
                                && (placed = placeIconWithDefaults(drawable, new LogoBounds(topValue, bottomValue), 12)) != null) {
                            Bitmap glyph = (Bitmap) placed.getFirst();
                            RectF glyphBounds = (RectF) placed.getSecond();
                            // Explicit gradient colours win: the glyph is shaded against the
                            // sampled frame colours, then placed over the requested gradient.
                            if ((options != null ? options.marginStart : null) != null && options.marginTop != null) {
                                applyDefaultShading(glyph, glyphBounds, topValue, bottomValue);
                                tile = buildArt(createGradientBackground(options.marginStart, options.marginTop), glyph);
                            } else if (options != null && options.showBadge) {
                                // The badge case uses the wider 96..160 thresholds, so more of the
                                // plate fades away, and showTitle decides whether the glyph turns
                                // white.
                                applyShading(glyph, glyphBounds, topValue, bottomValue, options.showTitle, 96, 160);
                                tile = buildArt(createGradientBackground(topValue, bottomValue), glyph);
                            } else if (options != null && options.showIcon
                                    || (options == null || !options.showTitle) && hasSeveralHues(glyph, glyphBounds, ColorSpaceUtils.lerpColor(0.5F, topValue, bottomValue))) {
                                // Multi-colour logos, or showIcon, keep the original look: a
                                // vertical gradient between the frame colours, with the glyph
                                // faded at its edges or shaded when showTitle is set.
                                Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                float canvasW = canvasWidth;
                                float canvasH = canvasHeight;
                                Paint paint = new Paint();
                                paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, canvasHeight, topValue, bottomValue,
                                        Shader.TileMode.CLAMP));
                                canvas.drawRect(0.0F, 0.0F, canvasW, canvasH, paint);
                                if (options != null && options.showTitle) {
                                    applyDefaultShading(glyph, glyphBounds, topValue, bottomValue);
                                } else {
                                    // The edge fade uses no margin and a ramp of 22% of the canvas
                                    // height, inset to the glyph's bounds.
                                    drawEdgeFade(glyph, glyphBounds, canvasHeight * 0.04F, canvasHeight * 0.22F);
                                }
                                tile = buildArt(bitmap, glyph);
                            } else {
                                // Otherwise a one-colour logo gets the white-glyph treatment of
                                // artFromBitmap.
                                tile = artFromBitmap(glyph, glyphBounds, topValue, bottomValue);
                            }
                        } else {
                            tile = null;
                        }
                    } else {
                        tile = null;
                    }
                } else {
                    tile = null;
                }
            }
        }
        if (tile == null) {
            // Fallback path: a 192-pixel render is examined for corner opacity and dominant
            // colour.
            Bitmap sample = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, 192, 192);
            drawable.draw(new Canvas(sample));
            // Corners are sampled 3% in from each edge (6 pixels at 192, far side 185) to skip
            // anti-aliased rims.
            int cornerInset = TvUiUtils.roundFloat(sample.getWidth() * 0.03F);
            int farCorner = sample.getWidth() - 1 - cornerInset;
            List corners = ArrayUtils.asList(new Integer[]{sample.getPixel(cornerInset, cornerInset), sample.getPixel(farCorner, cornerInset), sample.getPixel(cornerInset, farCorner),
                    sample.getPixel(farCorner, farCorner)});
            boolean opaqueCorners;
            cornerCheck: {
                // All four corners with alpha above 200 mean a full-bleed square icon.
                if (!corners.isEmpty()) {
                    Iterator iterator = corners.iterator();
                    while (iterator.hasNext()) {
                        if (Color.alpha(((Number) iterator.next()).intValue()) > 200) {
                            continue;
                        }
                        // With showBadge, a transparent corner is tolerated when the opaque bounds
                        // cover at least 88% of the width and are square within 6%. That break
                        // ends the corner scan, so opaqueCorners becomes true without checking the
                        // remaining corners.
                        if (options != null && options.showBadge) {
                            int size = sample.getWidth();
                            int[] samplePixels = new int[size * size];
                            sample.getPixels(samplePixels, 0, size, 0, 0, size, size);
                            Rect sampleBounds = boundingRect(samplePixels, size);
                            if (sampleBounds != null) {
                                int boundsWidth = sampleBounds.width();
                                float boundsWidthF = boundsWidth;
                                if (boundsWidthF >= size * 0.88F && Math.abs(boundsWidth - sampleBounds.height()) <= boundsWidthF * 0.06F) {
                                    break;
                                }
                            }
                        }
                        opaqueCorners = false;
                        break cornerCheck;
                    }
                }
                opaqueCorners = true;
            }
            // The gradient colours come from the dominant colour unless both explicit colours are
            // given.
            int dominant = dominantColor(sample);
            sample.recycle();
            Integer endColor;
            Pair colors;
            if ((options != null ? options.marginStart : null) != null && (endColor = options.marginTop) != null) {
                Integer startColor = options.marginStart;
                colors = new Pair(startColor, endColor);
            } else {
                colors = gradientFromColor(dominant);
            }
            int startValue = ((Number) colors.getFirst()).intValue();
            int endValue = ((Number) colors.getSecond()).intValue();
            if (options != null && options.showBadge) {
                // A lenient frame search always yields colours, or else the derived gradient is
                // used, so with showBadge this branch only fails if nothing is visible.
                Pair frameColors = findFrameColors(drawable, true);
                if (frameColors == null) {
                    Integer frameStart = startValue;
                    Integer frameEnd = endValue;
                    frameColors = new Pair(frameStart, frameEnd);
                }
                int frameTop = ((Number) frameColors.getFirst()).intValue();
                int frameBottom = ((Number) frameColors.getSecond()).intValue();
                Pair placed = placeIconWithDefaults(drawable,
                        new RendererFunctionRef(2, this, ArtRenderer.class, "visible", "visible([II)Landroid/graphics/RectF;", 0, 0, 7), 12);
                if (placed != null) {
                    Bitmap glyph = (Bitmap) placed.getFirst();
                    applyShading(glyph, (RectF) placed.getSecond(), frameTop, frameBottom, options.showTitle, 96, 160);
                    return buildArt(createGradientBackground(frameTop, frameBottom), glyph);
                }
            }
            float defaultScale = 1.0F;
            // Light-logo path: with showTitle, for opaque or strictly framed icons, only the light
            // pixels found by lightPart are centred and turned into a white glyph.
            if (options != null && options.showTitle && (opaqueCorners || findFrameColors(drawable, false) != null)) {
                Pair placed = placeIconWithDefaults(drawable,
                        new RendererFunctionRef(2, this, ArtRenderer.class, "lightPart", "lightPart([II)Landroid/graphics/RectF;", 0, 0, 8),
                        12);
                if (placed != null) {
                    Bitmap glyph = (Bitmap) placed.getFirst();
                    int count = canvasWidth * canvasHeight;
                    int[] glyphPixels = new int[count];
                    glyph.getPixels(glyphPixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);
                    // white glyph whose opacity follows how light each pixel is
                    for (int k = 0; k < count; k++) {
                        int pixel = glyphPixels[k];
                        // Alpha scales with the darkest channel, mapped from 115..230 to 0..1.
                        // Example: a minimum channel of 200 gives 85 / 115, about 0.74, while any
                        // pixel with a channel at 115 or below disappears.
                        glyphPixels[k] = TvUiUtils.roundFloat((pixel >>> 24) * ComposeHelpersKt.clampFloat((Math.min(pixel >> 16 & 0xff,
                                Math.min(pixel >> 8 & 0xff, pixel & 0xff)) - 115) / 115.0F, 0.0F, 1.0F)) << 24 | 0xffffff;
                    }
                    glyph.setPixels(glyphPixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);
                    return buildArt(createGradientBackground(startValue, endValue), glyph);
                }
            }
            // Transparent-cornered icons become a white silhouette when showTitle is set or they
            // have one main colour. Multi-colour ones are recycled and passed on.
            if (!opaqueCorners && (options == null || !options.showIcon)) {
                Pair placed = placeIconWithDefaults(drawable,
                        new RendererFunctionRef(2, this, ArtRenderer.class, "visible", "visible([II)Landroid/graphics/RectF;", 0, 0, 9), 12);
                if (placed != null) {
                    Bitmap glyph = (Bitmap) placed.getFirst();
                    RectF glyphBounds = (RectF) placed.getSecond();
                    if (options != null && options.showTitle || !hasSeveralHues(glyph, glyphBounds, 0)) {
                        int count = canvasWidth * canvasHeight;
                        int[] glyphPixels = new int[count];
                        glyph.getPixels(glyphPixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);
                        // keep the alpha, paint everything white
                        for (int k = 0; k < count; k++) {
                            // Clearing the low 24 bits and then setting them all keeps alpha and
                            // makes every pixel white.
                            glyphPixels[k] = glyphPixels[k] & ~0xffffff | 0xffffff;
                        }
                        glyph.setPixels(glyphPixels, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);
                        return buildArt(createGradientBackground(startValue, endValue), glyph);
                    }
                    glyph.recycle();
                }
            }
            // Frame-fade path: only when no explicit colours were given and a strict frame is
            // found, the icon is placed at scale 1.25 and faded at its edges.
            if ((options != null ? options.marginStart : null) == null) {
                Pair frameColors = findFrameColors(drawable, false);
                if (frameColors != null) {
                    int frameTop = ((Number) frameColors.getFirst()).intValue();
                    int frameBottom = ((Number) frameColors.getSecond()).intValue();
                    Pair placed = placeIconWithDefaults(drawable,
                            new RendererFunctionRef(2, renderer, ArtRenderer.class, "visible", "visible([II)Landroid/graphics/RectF;", 0, 0, 10),
                            4);
                    if (placed != null) {
                        Bitmap glyph = (Bitmap) placed.getFirst();
                        RectF glyphBounds = (RectF) placed.getSecond();
                        float width = glyphBounds.width();
                        // The fade starts 18% of the glyph width inside its bounds and reaches
                        // zero at the bounds themselves.
                        float fadeInset = width * 0.18F;
                        drawEdgeFade(glyph, new RectF(glyphBounds.left + fadeInset, glyphBounds.top + fadeInset, glyphBounds.right - fadeInset, glyphBounds.bottom - fadeInset), 0.0F, fadeInset);
                        Bitmap backdrop = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(backdrop);
                        float canvasW = canvasWidth;
                        float canvasH = canvasHeight;
                        Paint paint = new Paint();
                        // The backdrop gradient spans exactly the glyph's vertical extent. Beyond
                        // it CLAMP extends the end colours, so the backdrop matches the frame
                        // behind the faded edges.
                        paint.setShader(new LinearGradient(0.0F, glyphBounds.top, 0.0F, glyphBounds.bottom, frameTop, frameBottom,
                                Shader.TileMode.CLAMP));
                        canvas.drawRect(0.0F, 0.0F, canvasW, canvasH, paint);
                        return buildArt(backdrop, glyph);
                    }
                }
            }
            // Last resort: full-bleed icons are drawn rounded at scale 1.25, and others unrounded
            // at 1.0, over the derived gradient.
            Pair placed = placeIcon(drawable,
                    new RendererFunctionRef(2, this, ArtRenderer.class, "visible", "visible([II)Landroid/graphics/RectF;", 0, 0, 11), opaqueCorners,
                    opaqueCorners ? 1.25F : defaultScale);
            Bitmap glyph = placed != null ? (Bitmap) placed.getFirst() : null;
            // If nothing visible was found, the tile is just the gradient with no overlay.
            return buildArt(createGradientBackground(startValue, endValue), glyph);
        }
        // Reached only when the framed-plate path produced a tile.
        return tile;
    }

    /** The phone page's name (PhoneWebHandler.appIconImage) for [renderArt]. */
    public static Bitmap render(AerialTile art) {
        return renderArt(art);
    }
}
