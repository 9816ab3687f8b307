/*
 * Zero-argument function reference bound to one MutableState of text. Each call replaces the text
 * with the result of x3.h_2.m0 applied with argument 1.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import o3.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PinEraseFunction extends FunctionReferenceImpl implements Function0 {
    public final MutableState pinState;

    public PinEraseFunction(MutableState mutableState) {
        // The owner, name and signature given here only describe the reference; invoke below does
        // the work directly on the stored state.
        super(0, PinScreen.class, "erase", "PinPanel$erase(Landroidx/compose/runtime/MutableState;)V", 0);
        this.pinState = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState pinState = this.pinState;
        // The read and the write are two separate steps, so two concurrent calls could both read
        // the same old text.
        pinState.setValue(x3.h_2.m0((String) pinState.getValue(), 1));
        return Unit.INSTANCE;
    }
}
