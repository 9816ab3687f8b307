package locals;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/** The Compose UI composition locals FilmSupport consumes, under its names. */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();

    /** LocalFocusManager: the app tile's D-pad handler moves focus through it. */
    public static final ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> keyListenerLocal = CompositionLocalsKt.getLocalFocusManager();

    private CompositionLocals() {
    }
}
