/*
 * Immutable value for a scene: an optional ImageBitmap named light, plus x and y factors that
 * SceneContent uses to place its content. equals, hashCode and toString are defined over all three
 * fields.
 */
package app.wallpaper;

import androidx.compose.ui.graphics.ImageBitmap;

public final class SceneState {
    public final ImageBitmap light;
    public final float x;
    public final float y;

    public SceneState(ImageBitmap light, float x, float y) {
        this.light = light;
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SceneState)) {
            return false;
        } else {
            SceneState that = (SceneState) other;
            if (!p3.j_2.a(this.light, that.light)) {
                return false;
            } else if (Float.compare(this.x, that.x) != 0) {
                return false;
            } else {
                return Float.compare(this.y, that.y) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        ImageBitmap light = this.light;
        // A null light contributes 0, so two states with a null light and equal x and y hash
        // alike.
        int result = (light == null ? 0 : light.hashCode()) * 31;
        int mixed = A.k_2.t(this.x, result, 31);
        return Float.floatToIntBits(this.y) + mixed;
    }

    @Override
    public final String toString() {
        // The printed prefix is Scene, not SceneState.
        return "Scene(light=" + this.light + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
