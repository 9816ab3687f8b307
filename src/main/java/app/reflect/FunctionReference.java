package app.reflect;

import androidx.compose.ui.geometry.Rect;

import app.launcher.AppEntry;
import app.orchard.tv.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a two-argument method; kind picks the method. Kind 5 is
 * MainActivity.launch(AppEntry, Rect), the home screen's launch callback, which MainActivity names
 * openApp.
 */
public final class FunctionReference extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    /** options is not used by the reference itself. */
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int options, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((MainActivity) this.receiver).openApp((AppEntry) first, (Rect) second);
        return Unit.INSTANCE;
    }
}
