package drawing;

import androidx.compose.ui.graphics.drawscope.Fill;

/** The draw style IconDrawer names: DEFAULT is Compose's Fill (a path drawn filled). */
public final class DrawStyle {
    private DrawStyle() {
    }

    public static final androidx.compose.ui.graphics.drawscope.DrawStyle DEFAULT = Fill.INSTANCE;
}
