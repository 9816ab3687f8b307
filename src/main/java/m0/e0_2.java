package m0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** The ui CompositionLocals the callers read under R8 names. */
public final class e0_2 {
    /** LocalDensity */
    public static final ProvidableCompositionLocal h = CompositionLocalsKt.getLocalDensity();
    /** LocalWindowInfo */
    public static final ProvidableCompositionLocal t = CompositionLocalsKt.getLocalWindowInfo();

    private e0_2() {
    }
}
