package app.wallpaper;

/** The tile sizes (dp) under the name TransformMapper's shadow drawing reads them; the values are TileComponents'. */
public final class TileMetrics {
    public static final float tileCornerRadius = TileComponents.tileCornerRadius;
    public static final float tileIconSize = TileComponents.tileIconSize;

    private TileMetrics() {
    }
}
