/*
 * Builds Result2 values in one of two ways chosen by the constructor: a transform wrapped in
 * RunWithTimeoutContinuation, which also serves as the transformer, or a factory paired with
 * DefaultExtras. Every result flags whether the value was null.
 */
package app.aerial;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Two variants in one class: mode 0 holds a RunWithTimeoutContinuation, mode 1 holds the default extras.
public final class ModeHolder extends Base {
    public final int mode;
    public final Object state;

    public ModeHolder(o3.Function0 factory) {
        mode = 1;
        DefaultExtras extras = DefaultExtras.DEFAULT;
        super(factory);
        state = extras;
    }

    @Override
    public final Result2 create(Object value) {
        switch (mode) {
            case 0:
                // Mode 0 attaches no extras.
                return new Result2(this, value, value == null, null, true);
            default:
                return new Result2(this, value, value == null, (Extras) state, true);
        }
    }

    @Override
    public Transformer transformer() {
        switch (mode) {
            case 0:
                // Mode 0 hands back the wrapped transform.
                return (RunWithTimeoutContinuation) state;
            default:
                return super.transformer();
        }
    }

    public ModeHolder(o3.Function1 transform) {
        mode = 0;
        super(new DecodeFrameContinuation(0));
        state = new RunWithTimeoutContinuation(transform);
    }
}
