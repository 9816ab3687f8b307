package app.graphics;

/** A layer's render effect, as GraphicsLayer hands it out. */
public interface RenderEffect {
}
