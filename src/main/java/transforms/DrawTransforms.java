package transforms;

import drawscope.ComposeLocalState;

/** The end of an inlined withTransform: the canvas is restored and the context gets its size back. */
public final class DrawTransforms {
    private DrawTransforms() {
    }

    public static void restore(ComposeLocalState drawContext, long size) {
        drawContext.getCanvas().restore();
        drawContext.setSize(size);
    }
}
