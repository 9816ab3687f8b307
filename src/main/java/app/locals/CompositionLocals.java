package app.locals;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Compose UI's composition locals under the names AppMenus reads. */
public final class CompositionLocals {
    private CompositionLocals() {
    }

    /** LocalDensity */
    public static final ProvidableCompositionLocal density = CompositionLocalsKt.getLocalDensity();
}
