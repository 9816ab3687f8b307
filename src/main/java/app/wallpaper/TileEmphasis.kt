package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/*
 * The shelf tiles' share of the home screen's static emphasis (0..1; it rises while aerial video
 * drives the screen, where the ambient layer shows the apps instead), as readers HomeScreenKt
 * hands to each tile. Raw Function0s to Java (o3.a_2).
 */

/**
 * One tile's emphasis. The tile's index and the column count are captured, which suggests the
 * rows were staggered; nothing shows how, so every tile takes the static emphasis as it is.
 */
class TileEmphasisGetter(
    @JvmField val emphasis: Animatable<Float, AnimationVector1D>,
    @JvmField val tileIndex: Int,
    @JvmField val columns: Int,
) : o3.a_2 {
    override fun b(): Any? = emphasis.value
}

/** Kind 0: the tile's alpha (TileComponents.Tile's alpha source): the tile fades as its emphasis rises. */
class TileAlphaGetter(@JvmField val tileEmphasis: o3.a_2, @JvmField val kind: Int) : o3.a_2 {
    override fun b(): Any? = when (kind) {
        0 -> 1f - (tileEmphasis.invoke() as Number).toFloat()
        else -> throw IllegalStateException("TileAlphaGetter kind $kind")
    }
}
