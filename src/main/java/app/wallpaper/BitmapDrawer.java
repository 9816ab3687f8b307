package app.wallpaper;

import androidx.compose.ui.graphics.ImageBitmap;

/**
 * The home screen's Canvas block over the captured backdrop (HomeScreenKt, kind 1): the same
 * lambda as CanvasDrawer3 kind 1 (draws the bitmap at the canvas origin). Kept under this name
 * because the home screen takes it as o3.c_2.
 */
public final class BitmapDrawer implements o3.c_2 {
    public final CanvasDrawer3 target;

    public BitmapDrawer(ImageBitmap bitmap, int kind) {
        this.target = new CanvasDrawer3(bitmap, kind);
    }

    @Override
    public final Object a(Object scope) {
        return target.invoke(scope);
    }
}
