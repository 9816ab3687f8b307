package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/*
 * The shelf tiles' share of the home screen's static emphasis (0..1; it rises while aerial video
 * drives the screen, where the ambient layer shows the apps instead), as readers HomeScreenKt
 * hands to each tile. Raw Function0s to Java (o3.a_2).
 */

/**
 * One tile's emphasis: the first commit's ProgressAlphaSupplier under the name HomeScreenKt builds
 * it by (the same captures): the static emphasis staggered by the tile's column (0.05 a column,
 * over 0.6 of the rise).
 */
class TileEmphasisGetter(
    @JvmField val emphasis: Animatable<Float, AnimationVector1D>,
    @JvmField val tileIndex: Int,
    @JvmField val columns: Int,
) : o3.a_2 {
    private val body = ProgressAlphaSupplier(emphasis, tileIndex, columns)
    override fun b(): Any? = body.b()
}

/**
 * Kind 0: the tile's alpha (TileComponents.Tile's alpha source): the tile fades as its emphasis
 * rises; the first commit's BooleanMapSupplier (kind 0, 1 minus its source), which this hands on to.
 */
class TileAlphaGetter(@JvmField val tileEmphasis: o3.a_2, @JvmField val kind: Int) : o3.a_2 {
    private val body = BooleanMapSupplier(tileEmphasis, kind)
    override fun b(): Any? = body.b()
}
