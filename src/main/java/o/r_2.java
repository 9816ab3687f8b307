package o;

import android.os.Build;

import kotlin.jvm.functions.Function0;

/**
 * Initialiser of InputTiles.inputCache: whether app intents must name only the component. From
 * Android 14 an explicit intent that carries an action must match one of the target's intent
 * filters, which activities added by component or as HOME activities may not declare.
 */
public final class r_2 implements Function0 {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(Build.VERSION.SDK_INT >= 34);
    }
}
