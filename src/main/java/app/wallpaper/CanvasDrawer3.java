/*
 * A Canvas draw callback whose kind, fixed at construction, chooses one of three ways to paint the
 * stored bitmap on a DrawScope built from the call's argument. Kind 0 calls A.k_2.q with Color.b
 * and then, if a bitmap exists, calls A.k_2.m with a size packed from the canvas and 0.75f. Kind 1
 * hands the bitmap to A.k_2.n. Any other kind calls A.k_2.m with the same packed size and 0.0f.
 */
package app.wallpaper;

import T.Color;
import V.DrawScope;
import kotlin.Unit;
import o3.Function1;
import p3.Intrinsics;
import androidx.compose.ui.graphics.ImageBitmap;

public final class CanvasDrawer3 implements Function1 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and every other value takes the
     * default branch.
     */
    public final int kind;
    public final ImageBitmap $bitmap;

    public CanvasDrawer3(ImageBitmap bitmap, int i4) {
        this.kind = i4;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The raw argument is wrapped once, so every branch works on the same scope; each branch
        // returns Unit, as a Function1 caller expects.
        DrawScope canvasScope = new DrawScope(obj);
        switch (kind) {
            case 0:
                Intrinsics.e(canvasScope, "$this$Canvas");
                A.k_2.q(canvasScope, Color.b, 0L, 0.0f, 126);
                ImageBitmap bitmap = this.$bitmap;
                // Only kind 0 tests the bitmap for null; with no bitmap, that branch ends after
                // the A.k_2.q call.
                if (bitmap != null) {
                    // Each half of canvasScope.b() is read as float bits, passed through r3.a_2.h0
                    // and repacked; the & 4294967295L on the low half stops a negative int from
                    // sign-extending into the high 32 bits.
                    A.k_2.m(canvasScope, bitmap, 0L, 0L, 0L, (long) r3.a_2.h0(Float.intBitsToFloat((int) (canvasScope.b() >> 32))) << 32 | ((long) r3.a_2.h0(Float.intBitsToFloat((int) (canvasScope.b() & 4294967295L))) & 4294967295L), 0.75f, null, 1, 462);
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.e(canvasScope, "$this$Canvas");
                A.k_2.n(canvasScope, this.$bitmap, 0L, null, 62);
                return Unit.INSTANCE;
            default:
                Intrinsics.e(canvasScope, "$this$Canvas");
                // rounded width in the high 32 bits, rounded height in the low 32 bits
                long size = (long) r3.a_2.h0(Float.intBitsToFloat((int) (canvasScope.b() >> 32))) << 32 | ((long) r3.a_2.h0(Float.intBitsToFloat((int) (canvasScope.b() & 4294967295L))) & 4294967295L);
                A.k_2.m(canvasScope, this.$bitmap, 0L, 0L, 0L, size, 0.0f, null, 2, 494);
                return Unit.INSTANCE;
        }
    }

}
