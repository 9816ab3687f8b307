package A;

import androidx.compose.ui.graphics.drawscope.DrawTransform;

/**
 * A draw scope's transform (drawContext.transform) as TransformMapper's shadow drawing reaches it
 * through V.d_2.s().k; x(left, top) moves the canvas origin (DrawTransform.translate).
 */
public final class I_2 {
    private final DrawTransform transform;

    public I_2(DrawTransform transform) {
        this.transform = transform;
    }

    public final void x(float left, float top) {
        transform.translate(left, top);
    }

    /**
     * The screensaver's skip events, as SleepTimerContent (the screensaver router) reads them from
     * the A.I_2 it is handed (R8 gave that holder the same name). Nothing in the app's code sets it.
     */
    public C3.x_2 j_3;
}
