/*
 * Holds a fixed list of 14 named scene presets, each carrying a callback that paints the scene
 * onto a canvas, plus a map from older scene names to current preset ids. findPreset resolves a
 * name through that map and then matches it against the preset ids. renderPreset allocates the
 * bitmap, runs the preset's callback and adds fixed-seed grain. The public draw helpers paint sky
 * gradients, radial sun glows, and ridges or waves from buildWavePath, whose shapes come from its
 * own seeded generator. With the same inputs, every helper gives the same picture.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import app.wallpaper.ScreenContentLambda;
import j1.ComposeHelpersKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.random.XorWowRandom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SceneDrawer {
    public static final List presets;
    public static final Object presetAliases;

    static {
        List presetList = a3.n_2.S(new DecoderSpec[]{
                new DecoderSpec("hills_dawn", "山丘 · 黎明", "Hills, Dawn", new ScreenContentLambda(2)),
                new DecoderSpec("hills_dusk", "山丘 · 暮色", "Hills, Dusk", new ScreenContentLambda(11)),
                new DecoderSpec("hills_mist", "山丘 · 晨雾", "Hills, Mist", new ScreenContentLambda(12)),
                new DecoderSpec("hills_night", "山丘 · 夜", "Hills, Night", new ScreenContentLambda(13)),
                new DecoderSpec("dunes_gold", "沙丘 · 金色", "Dunes, Gold", new ScreenContentLambda(14)),
                new DecoderSpec("dunes_moon", "沙丘 · 月夜", "Dunes, Moonlight", new ScreenContentLambda(15)),
                new DecoderSpec("sea_sunset", "海 · 日落", "Sea, Sunset", new ScreenContentLambda(3)),
                new DecoderSpec("sea_clear", "海 · 晴空", "Sea, Clear Sky", new ScreenContentLambda(4)),
                new DecoderSpec("waves_blue", "波浪 · 深蓝", "Waves, Blue", new ScreenContentLambda(5)),
                new DecoderSpec("waves_coral", "波浪 · 珊瑚", "Waves, Coral", new ScreenContentLambda(6)),
                new DecoderSpec("waves_violet", "波浪 · 紫罗兰", "Waves, Violet", new ScreenContentLambda(7)),
                new DecoderSpec("glow_pink", "光晕 · 柔粉", "Glow, Pink", new ScreenContentLambda(8)),
                new DecoderSpec("aurora", "光晕 · 极光", "Glow, Aurora", new ScreenContentLambda(9)),
                new DecoderSpec("glow_lime", "光晕 · 青柠", "Glow, Lime", new ScreenContentLambda(10))
        });
        presets = presetList;
        // Each pair maps a legacy name to a preset id; findPreset casts this object to a Map when
        // it looks names up.
        presetAliases = a3.A_2.V(
                new Pair("sunset", "sea_sunset"),
                new Pair("ocean", "waves_blue"),
                new Pair("violet", "waves_violet"),
                new Pair("forest", "hills_mist"),
                new Pair("dune", "dunes_gold"),
                new Pair("rose", "glow_pink"),
                new Pair("graphite", "hills_night")
        );
    }

    /** The scenes, the renamed scene names and the lookups under the names WallpaperController uses. */
    public static final List<DecoderSpec> scenes = presets;
    public static final Map<String, String> renamed = (Map<String, String>) presetAliases;

    public static DecoderSpec find(String name) {
        return findPreset(name);
    }

    public static Bitmap draw(DecoderSpec scene, int width, int height) {
        return renderPreset(scene, width, height);
    }

    public static Paint createPaint(Shader shader) {
        Paint paint = new Paint(1);
        paint.setShader(shader);
        return paint;
    }

    /**
     * Blobs are painted at a fixed 160×90, heavily blurred and then stretched to the full size,
     * which yields the soft bokeh look cheaply at any output resolution.
     */
    public static void drawBokeh(Canvas canvas, float width, float height, long backgroundColor, List blobs) {
        Bitmap smallBmp = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        Canvas smallCanvas = new Canvas(smallBmp);
        smallCanvas.drawColor((int) backgroundColor);

        Paint blobPaint = new Paint(1);
        Iterator it = blobs.iterator();
        while (it.hasNext()) {
            GradientBlob blob = (GradientBlob) it.next();
            blobPaint.setColor((int) blob.color);
            // Blob fields are fractions: radius of the width, x of the width, y of the height.
            // Example: x 0.5, y 0.5, radius 0.25 gives an oval centred at (80, 45), 40 wide and 28
            // tall on each side.
            float r = 160 * blob.radius;
            float cx = 160 * blob.x;
            float cy = 90 * blob.y;
            smallCanvas.drawOval(new RectF(cx - r, cy - r * 0.7f, cx + r, cy + r * 0.7f), blobPaint);
        }

        int[] pixels = new int[14400];
        smallBmp.getPixels(pixels, 0, 160, 0, 0, 160, 90);
        // Four passes of radius 12, each averaging 25 samples per direction.
        for (int i = 0; i < 4; i++) {
            ImageUtils.blurPixels(pixels, 160, 90, 12);
        }
        smallBmp.setPixels(pixels, 0, 160, 0, 0, 160, 90);

        // Flag 2 smooths the upscale so the low-resolution pixels don't show as blocks.
        canvas.drawBitmap(smallBmp, null, new RectF(0.0f, 0.0f, width, height), new Paint(2));
        smallBmp.recycle();
    }

    public static void drawDunes(Canvas canvas, float width, float height, int[] skyColors, long sunsetBottom, float atmosphereAlpha, int[] duneColors, long sunGlowColor, long gridLineColor) {
        // The horizon sits at 58% of the height; sky fills above it and the dune gradient fills
        // below.
        float horizon = height * 0.58f;
        canvas.drawRect(0.0f, 0.0f, width, horizon, createPaint(verticalGradient(0.0f, horizon, skyColors)));

        canvas.save();
        // Clipping to the sky keeps both sun glows from bleeding onto the dunes. The first is a
        // wide haze half the width across at atmosphereAlpha, the second a tight core 6% of the
        // width across at full opacity.
        canvas.clipRect(0.0f, 0.0f, width, horizon);
        drawSun(canvas, width, height, 0.5f * width, horizon, 0.5f * width, sunsetBottom, atmosphereAlpha);
        drawSun(canvas, width, height, 0.5f * width, horizon, width * 0.06f, sunGlowColor, 1.0f);
        canvas.restore();

        canvas.drawRect(0.0f, horizon, width, height, createPaint(verticalGradient(horizon, height, duneColors)));

        Paint gridPaint = new Paint(1);
        float scale = height / 270.0f;
        for (int i = 0; i < 26; i++) {
            // The row offset grows with i², so bars spread out toward the bottom, suggesting
            // perspective. With height 1080, scale is 4: bar 0 sits 12 px below the horizon and
            // bar 10 sits 84 px below.
            float y = (i * i * 0.18f + 3) * scale + horizon;
            float halfW = ((i * 0.008f) + 0.05f) * width / 2;
            // Opacity fades from 0.55 at bar 0 to 0.05 at bar 25, while the bar width grows from
            // 5% to 25% of the image width.
            int a = (int) ((0.55f - (i * 0.02f)) * 255);
            // Only the low 24 bits of gridLineColor are kept; the computed alpha replaces its own.
            gridPaint.setColor((a << 24) | ((int) gridLineColor & 0xFFFFFF));
            canvas.drawRect(0.5f * width - halfW, y, (halfW * 1.0f) + (width * 0.5f), y + scale * 1.2f, gridPaint);
        }
    }

    /**
     * waveColors and midAccents must each hold at least four entries, because ridges 0–3 read them
     * by index.
     */
    public static void drawHills(Canvas canvas, float width, float height, int[] topColors, float sunX, float sunY, long sunColor, float sunAlpha, List waveColors, List midAccents) {
        canvas.drawRect(0.0f, 0.0f, width, height, createPaint(verticalGradient(0.0f, 0.6f * height, topColors)));
        drawSun(canvas, width, height, sunX * width, sunY * height, width * 0.4f, sunColor, sunAlpha);

        for (int i = 0; i < 4; i++) {
            // Ridges go back to front: centres at 50%, 62%, 74% and 86% of the height, amplitude
            // shrinking from 6% to 3.6%, seeds 41, 58, 75, 92.
            float depth = 0.5f + (i * 0.12f);
            float y = depth * height;
            float amp = (0.06f - (i * 0.008f)) * height;
            int seed = 41 + (i * 17);

            Path ridge = buildWavePath(width, height, y, amp, seed, false);
            canvas.drawPath(ridge, createPaint(verticalGradient(y - 0.08f * height, height, colorsOf((Pair) waveColors.get(i)))));

            int midColor = (int) ((Number) midAccents.get(i)).longValue();
            int midColorTransparent = midColor & 0x00FFFFFF;
            // The accent is transparent over the first 35% of the gradient and fully opaque at the
            // far end, which is the side away from the sun. Example: sunX 0.7 runs from clear at
            // the right edge to midColor at the left edge.
            float centerX = sunX > 0.5f ? width : 0.0f;
            Shader highlight = new LinearGradient(centerX, 0.0f, width - centerX, 0.0f, new int[]{midColorTransparent, midColorTransparent, midColor}, new float[]{0.0f, 0.35f, 1.0f}, Shader.TileMode.CLAMP);
            canvas.drawPath(ridge, createPaint(highlight));

            canvas.save();
            canvas.translate(0.0f, height * 0.004f);
            // The same seed rebuilds the same curve, so this open outline traces the filled
            // ridge's top edge, nudged down by 0.4% of the height.
            Path highlightPath = buildWavePath(width, height, y, amp, seed, true);
            Paint highlightPaint = new Paint(1);
            highlightPaint.setStyle(Paint.Style.STROKE);
            highlightPaint.setStrokeWidth(height * 0.003f);
            // A white stroke at 0x33 alpha, about 20% opacity.
            highlightPaint.setColor(0x33FFFFFF);
            canvas.drawPath(highlightPath, highlightPaint);
            canvas.restore();
        }
    }

    public static void drawRidges(Canvas canvas, float width, float height, Pair topColors, List bottomColors) {
        canvas.drawRect(0.0f, 0.0f, width, height, createPaint(verticalGradient(0.0f, height, colorsOf(topColors))));

        // Sizes scale with width relative to 480, keeping the blur and offset proportional at any
        // resolution.
        float scale = width / 480.0f;
        float pad = 0.04f * width;

        Paint shadowPaint = new Paint(1);
        shadowPaint.setColor(0x59000000);
        shadowPaint.setMaskFilter(new BlurMaskFilter(24 * scale, BlurMaskFilter.Blur.NORMAL));

        Iterator it = bottomColors.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object obj = it.next();
            int idx = i;
            i++;
            if (idx < 0) {
                P.f_2.a0();
                throw null;
            }
            Pair pair = (Pair) obj;
            // Each pair in bottomColors adds one ridge, stepping down 20% of the height from 15%.
            // Example: index 2 tops out near 55%.
            float baseY = (idx * 0.2f) + 0.15f;
            float topY = baseY * height;
            float bottom = height;

            Path ridge = new Path();
            // The path reaches pad beyond the left, right and bottom edges, so the blurred shadow
            // has no visible border inside the frame.
            ridge.moveTo(-pad, bottom + pad);
            ridge.lineTo(-pad, topY + 0.12f * height);
            ridge.cubicTo(0.30f * width, topY - 0.18f * height, 0.55f * width, topY + 0.32f * height, width + pad, topY - 0.02f * height);
            ridge.lineTo(width + pad, bottom + pad);
            ridge.close();

            canvas.save();
            // The shadow is drawn 6·scale higher than the fill, so a dark blurred rim shows above
            // each ridge's crest.
            canvas.translate(0.0f, -6 * scale);
            canvas.drawPath(ridge, shadowPaint);
            canvas.restore();

            Shader shader = verticalGradient(topY - 0.1f * height, topY + 0.5f * height, colorsOf(pair));
            canvas.drawPath(ridge, createPaint(shader));
        }
    }

    public static void drawSun(Canvas canvas, float width, float height, float centerX, float centerY, float radius, long color, float alpha) {
        // The glow runs from the color at the given alpha at the centre to the same RGB fully
        // transparent at radius; CLAMP keeps the rest of the canvas clear. Example: alpha 1 gives
        // a centre alpha of 255.
        canvas.drawRect(0.0f, 0.0f, width, height, createPaint(new RadialGradient(centerX, centerY, radius, ((int) color & 0xFFFFFF) | ((int) (255 * alpha) << 24), (int) color & 0xFFFFFF, Shader.TileMode.CLAMP)));
    }

    public static void drawWaves(Canvas canvas, float width, float height, int[] topColors, float sunX, float sunY, long sunColor, float sunAlpha, List waveColors) {
        canvas.drawRect(0.0f, 0.0f, width, height, createPaint(verticalGradient(0.0f, 0.75f * height, topColors)));
        drawSun(canvas, width, height, sunX * width, sunY * height, width * 0.45f, sunColor, sunAlpha);

        Iterator it = waveColors.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object obj = it.next();
            int idx = i;
            i++;
            if (idx < 0) {
                P.f_2.a0();
                throw null;
            }
            Pair pair = (Pair) obj;
            // Wave n is centred at 45% + 11%·n of the height, with amplitude 9% − 0.6%·n and seed
            // 7 + 13n. Example: n 2 gives 67%, 7.8% and seed 33.
            float y = (0.45f + (idx * 0.11f)) * height;
            float amp = (0.09f - (idx * 0.006f)) * height;
            Path wave = buildWavePath(width, height, y, amp, 7 + (idx * 13), false);
            canvas.drawPath(wave, createPaint(verticalGradient(y - 0.1f * height, height, colorsOf(pair))));
        }
    }

    public static int[] colorsOf(Pair pair) {
        // Each color is stored as a boxed Number; truncating its long value keeps the low 32 bits
        // as ARGB.
        return new int[]{(int) ((Number) pair.getFirst()).longValue(), (int) ((Number) pair.getSecond()).longValue()};
    }

    public static Bitmap renderPreset(DecoderSpec preset, int width, int height) {
        Intrinsics.checkNotNullParameter(preset, "preset");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The preset's callback paints the whole scene at the requested size before grain is
        // added.
        preset.config.invoke(canvas, (float) width, (float) height);

        float[] vignette = ImageUtils.vignetteAlphas;
        Intrinsics.checkNotNullParameter(bitmap, "b");
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w];
        // A fixed seed means a given preset and size always yield identical pixels.
        Random random = new XorWowRandom(7, 0);

        // Shift every color channel of each pixel by a small random amount.
        for (int y = 0; y < h; y++) {
            // Working one row at a time needs only a buffer the width of the image.
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int pixel = pixels[x];
                // One offset in −2..2 (the upper bound 3 is exclusive) is added to all three
                // channels, so hue is kept; alpha passes through untouched.
                int noise = random.nextInt(-2, 3);
                int r = (pixel >> 16) & 255;
                int g = (pixel >> 8) & 255;
                int b = pixel & 255;
                pixels[x] = (pixel & 0xFF000000) | (ComposeHelpersKt.clamp(r + noise, 0, 255) << 16) | (ComposeHelpersKt.clamp(g + noise, 0, 255) << 8) | ComposeHelpersKt.clamp(b + noise, 0, 255);
            }
            bitmap.setPixels(pixels, 0, w, 0, y, w, 1);
        }
        return bitmap;
    }

    // Advances the seed with a multiplicative step and scales it to a float.
    public static final float nextRandom(Ref.IntRef r) {
        // This is the 16807 multiplier modulo 2³¹−1 (the Lehmer minimal-standard generator). The
        // long product avoids int overflow. A positive seed stays within 1..2147483646, so the
        // result lies in (0, 1]; a seed of 0 stays 0.
        r.element = (int) ((r.element * 16807L) % Integer.MAX_VALUE);
        return r.element / 2147483646.0f;
    }

    public static Path buildWavePath(float width, float height, float centerY, float amplitude, int seed, boolean openTop) {
        Ref.IntRef r = new Ref.IntRef();
        r.element = seed;

        // Phases fall in 0–6 radians. The three frequencies fall in 1.3–2.3, 3–5 and 7–10 radians
        // across the width, from slow swell to fine ripple.
        float[] phase = new float[]{nextRandom(r) * 6, nextRandom(r) * 6, nextRandom(r) * 6};
        float[] freq = new float[]{nextRandom(r) + 1.3f, (nextRandom(r) * 2) + 3, (nextRandom(r) * 3) + 7};

        Path path = new Path();
        for (int step = 0; step <= 240; step++) {
            float t = step / 240.0f;
            // The weights 0.6, 0.28 and 0.12 sum to 1, so the curve stays within centerY ±
            // amplitude.
            float y = centerY + amplitude * ((float) Math.sin((freq[0] * t) + phase[0]) * 0.6f + (float) Math.sin((freq[1] * t) + phase[1]) * 0.28f + (float) Math.sin((freq[2] * t) + phase[2]) * 0.12f);
            if (step == 0) {
                // Open paths are only the 241-point curve, for stroking. Closed ones start at the
                // bottom-left corner and end at the bottom-right, filling everything beneath the
                // curve.
                if (openTop) {
                    path.moveTo(0.0f, y);
                } else {
                    path.moveTo(0.0f, height);
                    path.lineTo(0.0f, y);
                }
            } else {
                path.lineTo(t * width, y);
            }
        }
        if (!openTop) {
            path.lineTo(width, height);
            path.close();
        }
        return path;
    }

    public static LinearGradient verticalGradient(float y0, float y1, int[] colors) {
        // With null positions, the colors are spaced evenly between y0 and y1; CLAMP holds the end
        // colors beyond them.
        return new LinearGradient(0.0f, y0, 0.0f, y1, colors, null, Shader.TileMode.CLAMP);
    }

    /**
     * Each value is truncated to its low 32 bits, so 0xAARRGGBB literals written as longs keep
     * their ARGB bits.
     */
    public static int[] toIntArray(long... values) {
        ArrayList list = new ArrayList(values.length);
        for (long value : values) {
            list.add(Integer.valueOf((int) value));
        }
        return a3.p_2.J0(list);
    }

    /**
     * Returns the first preset whose id equals the resolved name, or null when none matches.
     * Example: "ocean" resolves to "waves_blue"; "sea_clear" has no alias and is matched as given.
     */
    public static DecoderSpec findPreset(String key) {
        Iterator it = presets.iterator();
        while (true) {
            Object item;
            if (it.hasNext()) {
                item = it.next();
                String id = ((DecoderSpec) item).mime;
                // The alias lookup runs for every preset checked; names without an alias fall back
                // to themselves.
                String alias = (String) ((Map) presetAliases).get(key);
                if (alias == null) {
                    alias = key;
                }
                if (!id.equals(alias)) {
                    continue;
                }
            } else {
                item = null;
            }
            return (DecoderSpec) item;
        }
    }
}
