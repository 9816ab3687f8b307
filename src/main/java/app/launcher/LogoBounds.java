/*
 * A Kotlin function object over a square ARGB pixel array and its side length.
 * ArtRenderer.boundingRect finds a plate, and an inset trims the plate's edges. Each remaining
 * pixel is then compared with the gradient color ColorSpaceUtils.colorAt gives for its row from
 * the two stored range values. The box around the pixels that differ is returned as fractions of
 * the side. If none differ, the plate's box is returned instead.
 */
package app.launcher;

import android.graphics.Rect;
import android.graphics.RectF;

import app.colors.ColorSpaceUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class LogoBounds extends FunctionReferenceImpl implements Function2 {
    /**
     * Both range values are handed to ColorSpaceUtils.colorAt for every row to produce the
     * expected plate color.
     */
    public final int lowRange;
    public final int highRange;

    public LogoBounds(int i, int i2) {
        // Function-reference metadata: arity 2, plus the target's name and JVM signature.
        super(2, Intrinsics.Kotlin.class, "logoOnPlate", "plate$logoOnPlate(II[II)Landroid/graphics/RectF;", 0);
        this.lowRange = i;
        this.highRange = i2;
    }

    // Returns the logo's bounds on the plate as fractions of the image size,
    // or the plate's own bounds when no logo pixels are found.
    @Override
    public final Object invoke(Object o, Object o1) {
        int[] pixels = (int[]) o;
        int size = ((Number) o1).intValue();
        Rect plate = ArtRenderer.boundingRect(pixels, size);
        // Without a plate the result is null; the plate fallback further down is never reached.
        if (plate == null) {
            return null;
        }
        // The inset comes from the width alone and is used on all four sides. For example, a plate
        // 100 pixels wide gives an inset of 8.
        int inset = MathKt.roundToInt(plate.width() * 0.08F);
        Rect inner = new Rect(plate.left + inset, plate.top + inset, plate.right - inset, plate.bottom - inset);
        int top = inner.top;
        int bottom = inner.bottom;
        // These are sentinels: maxX stays -1 when no pixel qualifies, and minX and minY start at
        // size, above any valid index.
        int maxX = -1;
        int minX = size;
        int minY = minX;
        int maxY = -1;
        for (; top < bottom; top++) {
            int left = inner.left;
            int right = inner.right;
            for (; left < right; left++) {
                // Row-major index into an array that is size pixels wide.
                int index = top * size + left;
                int pixel = pixels[index];
                // Opaque pixels that differ enough from the plate gradient at their row count as logo.
                if (pixel >>> 24 > 200
                        && ArtRenderer.colorDistance(pixel, ColorSpaceUtils.colorAt((float) (index / size - plate.top) / plate.height(), this.lowRange, this.highRange)) > 72) {
                    minX = Math.min(minX, left);
                    maxX = Math.max(maxX, left);
                    minY = Math.min(minY, top);
                    maxY = Math.max(maxY, top);
                }
            }
        }
        RectF found;
        if (maxX < 0) {
            found = null;
        } else {
            float scale = size;
            // The pre-increment makes the right and bottom edges exclusive. A single logo pixel at
            // (10,10) with size 100 gives the box 0.10, 0.10 to 0.11, 0.11.
            found = new RectF(minX / scale, minY / scale, ++maxX / scale, ++maxY / scale);
        }
        if (found == null) {
            float scale = size;
            // The fallback covers the whole plate, not the inset area.
            return new RectF(plate.left / scale, plate.top / scale, plate.right / scale, plate.bottom / scale);
        }
        return found;
    }
}
