/*
 * Converts an absolute animated value into relative scroll steps. Each call to i takes a new value
 * and scrolls the ScrollScope by its distance from the last recorded position. It then records the
 * position that scrolling actually reached in the shared FloatRef.
 */
package app.wallpaper;
import androidx.compose.foundation.gestures.ScrollScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.FloatRef;

public final class AnimatedValueUpdater implements o3.e_2 {
    public final FloatRef valueHolder;
    public final ScrollScope decay;
    public final int mode;

    public AnimatedValueUpdater(FloatRef valueHolder, ScrollScope decay, int mode) {
        this.mode = mode;
        this.valueHolder = valueHolder;
        this.decay = decay;
    }


    @Override
    public final Object i(Object o, Object o2) {
        int req = this.mode;
        float value = (Float) o;
        ((Float) o2).floatValue();
        switch(req){
            case 0:{
                FloatRef obj = this.valueHolder;
                float objv = obj.element;
                // scrollBy returns the distance it actually consumed, so adding that to the old
                // value keeps valueHolder where scrolling stopped. For example, with holder 10 and
                // value 25 it asks for 15; if only 9 is consumed the holder becomes 19, and the
                // next call asks for the remaining gap.
                float vx = this.decay.scrollBy(value - objv);
                obj.element = vx + objv;
                break;
            } default: {
                FloatRef obj = this.valueHolder;
                float objv = obj.element;
                float vx = this.decay.scrollBy(value - objv);
                obj.element = vx + objv;
            }
        }
        return Z2.o_2.a;
    }
}
