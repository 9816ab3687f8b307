/*
 * Two callbacks share one class, chosen by the constructor used, and the Object fields hold
 * different types in each mode. Mode 0 is a Canvas draw block that gates on three provider values
 * before drawing the captured image. Mode 1 takes a Long frame time and passes it with the
 * captured objects to l.d_2.i.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import p3.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.internal.Ref.ObjectRef;

/*
 * Mode 0 draws the shadow image over the canvas when it is visible enough
 * and the offset is small; mode 1 forwards a frame time to the animation.
 */
public final class ShadowDrawBlock
implements Function1 {
    public final int mode;
    public final Object shadowAlpha;
    public final Object shadowScale;
    public final Object shadowOffset;
    public final float maxSize;
    public final Object shadowBrush;

    public ShadowDrawBlock(float f2, ImageBitmap bitmapArt, Function0 action, Function0 action2, Function0 action3) {
        this.mode = 0;
        this.shadowAlpha = action;
        this.shadowScale = action2;
        this.shadowOffset = action3;
        this.maxSize = f2;
        this.shadowBrush = bitmapArt;
    }

    /**
     * In mode 1, shadowAlpha holds the reference, shadowScale and shadowOffset hold the l.f_2 and
     * l.k_2 objects, shadowBrush holds the callback, and maxSize is passed through as it is.
     */
    public ShadowDrawBlock(ObjectRef valueSink, float f2, l.f_2 frameSource, l.k_2 frameSink, Function1 function1) {
        this.mode = 1;
        this.shadowAlpha = valueSink;
        this.maxSize = f2;
        this.shadowScale = frameSource;
        this.shadowOffset = frameSink;
        this.shadowBrush = function1;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                Function0 action = (Function0)this.shadowAlpha;
                Function0 action2 = (Function0)this.shadowScale;
                Function0 action3 = (Function0)this.shadowOffset;
                ImageBitmap bitmapArt = (ImageBitmap)this.shadowBrush;
                V.d_2 canvasScope = new V.d_2(object);
                Intrinsics.checkNotNullParameter((Object)canvasScope, (String)"$this$Canvas");
                // The draw alpha is the larger of the values from the two providers in shadowAlpha
                // and shadowScale.
                float f3 = Math.max(((Number)action.invoke()).floatValue(), ((Number)action2.invoke()).floatValue());
                // Drawing is skipped when that alpha or the scale value is below 0.01, or when the
                // offset value exceeds 70% of maxSize; with maxSize 100, any offset above 70 hides
                // the image.
                if (!(f3 < 0.01f) && !(((Number)action2.invoke()).floatValue() < 0.01f) && !(((Number)action3.invoke()).floatValue() > this.maxSize * 0.7f)) {
                    // The image is drawn with alpha f3. Its size comes from the canvas size, each
                    // half rounded through r3.a_2.h0 and packed with width in the high 32 bits and
                    // height in the low 32 bits.
                    A.k_2.m(canvasScope, bitmapArt, 0L, 0L, 0L, (long)r3.a_2.h0(Float.intBitsToFloat((int)(canvasScope.b() >> 32))) << 32 | (long)r3.a_2.h0(Float.intBitsToFloat((int)(canvasScope.b() & 0xFFFFFFFFL))) & 0xFFFFFFFFL, f3, null, 1, 462);
                }
                return Unit.INSTANCE;
            }
        }
        ObjectRef valueSink = (ObjectRef)this.shadowAlpha;
        l.f_2 frameSource = (l.f_2)this.shadowScale;
        l.k_2 frameSink = (l.k_2)this.shadowOffset;
        Function1 function1 = (Function1)this.shadowBrush;
        long l2 = (Long)object;
        Object object2 = valueSink.element;
        // valueSink.element must be set before the first frame arrives; checkNotNull throws if it
        // is null.
        Intrinsics.checkNotNull(object2);
        l.d_2.i((l.i_2)object2, (long)l2, (float)this.maxSize, frameSource, frameSink, (Function1)function1);
        return Unit.INSTANCE;
    }
}
