package graphics;

import androidx.compose.ui.graphics.AndroidPath;

/** Compose's Path() (an AndroidPath over a new platform path) under the name IconDrawer calls. */
public final class PathFactory {
    private PathFactory() {
    }

    public static AndroidPath obtain() {
        return new AndroidPath();
    }
}
