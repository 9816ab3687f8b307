package app.wallpaper2;

import android.graphics.Canvas;

import kotlin.Pair;

import java.util.List;

/**
 * The generated-wallpaper presets' name for SceneDrawer's drawing helpers (ScreenContentLambda's
 * preset cases call them through this name); each member hands on to the SceneDrawer member.
 */
public final class Decider {
    private Decider() {
    }

    /** Three ARGB colors (as longs) packed into the int array the drawing helpers take. */
    public static int[] colors(long first, long second, long third) {
        return SceneDrawer.toIntArray(first, second, third);
    }

    public static void drawBokeh(Canvas canvas, float width, float height, long backgroundColor, List blobs) {
        SceneDrawer.drawBokeh(canvas, width, height, backgroundColor, blobs);
    }

    public static void drawDunes(Canvas canvas, float width, float height, int[] skyColors, long sunsetBottom, float atmosphereAlpha, int[] duneColors, long sunGlowColor, long gridLineColor) {
        SceneDrawer.drawDunes(canvas, width, height, skyColors, sunsetBottom, atmosphereAlpha, duneColors, sunGlowColor, gridLineColor);
    }

    public static void drawHills(Canvas canvas, float width, float height, int[] topColors, float sunX, float sunY, long sunColor, float sunAlpha, List waveColors, List midAccents) {
        SceneDrawer.drawHills(canvas, width, height, topColors, sunX, sunY, sunColor, sunAlpha, waveColors, midAccents);
    }

    public static void drawRidges(Canvas canvas, float width, float height, Pair topColors, List bottomColors) {
        SceneDrawer.drawRidges(canvas, width, height, topColors, bottomColors);
    }

    public static void drawWaves(Canvas canvas, float width, float height, int[] topColors, float sunX, float sunY, long sunColor, float sunAlpha, List waveColors) {
        SceneDrawer.drawWaves(canvas, width, height, topColors, sunX, sunY, sunColor, sunAlpha, waveColors);
    }
}
