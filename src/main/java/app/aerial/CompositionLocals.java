package app.aerial;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** The ui CompositionLocals the callers read under these names. */
public final class CompositionLocals {
    /** LocalDensity */
    public static final ProvidableCompositionLocal density = CompositionLocalsKt.getLocalDensity();
    /** LocalDensity */
    public static final ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
    /** LocalFocusManager: the key handler moves focus through it. */
    public static final ProvidableCompositionLocal keyListenerLocal = CompositionLocalsKt.getLocalFocusManager();

    private CompositionLocals() {
    }
}
