package app.wallpaper;

import androidx.compose.runtime.State;

/** TileComponents' tile values under the name TileDrawer reads them by. */
public final class TileCards {
    /** The tile corner radius in dp (TileComponents.tileCornerRadius). */
    public static final float cornerRadius = TileComponents.tileCornerRadius;

    private TileCards() {
    }

    public static float currentFloat(State animatable) {
        return TileComponents.currentFloat(animatable);
    }
}
