package app.graphics;

/** The effect value GraphicsLayer.setRenderEffect takes. */
public interface Paint2 {
}
