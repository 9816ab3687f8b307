package app.folders;

/** GraphicsLayer's default layer value (GraphicsLayer.DEFAULT_LAYER). */
public final class AppTileInfo {
    public static final AppTileInfo EMPTY = new AppTileInfo();

    private AppTileInfo() {
    }
}
