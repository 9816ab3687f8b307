package app.wallpaper2;

/**
 * One soft blob of a bokeh scene: its centre (x, y) and radius as fractions of the scene, and its
 * ARGB colour in the low 32 bits.
 */
public final class GradientBlob {
    public final float x;
    public final float y;
    public final float radius;
    public final long color;

    public GradientBlob(float x, float y, float radius, long color) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.color = color;
    }
}
