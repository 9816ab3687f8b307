package easing;

import graphics.TransformOrigins;

/**
 * The scale-in origin FilmSupport reads as Easings.standard: the same transition AppMenus builds
 * scales from the centre, so this is TransformOrigin.Center as its packed Long.
 */
public final class Easings {
    private Easings() {
    }

    public static final long standard = TransformOrigins.of(0.5f, 0.5f);
}
