package motion

/**
 * Kind 2: the shelf tile's offset block on its emphasis reader (HomeScreenKt, Modifier.offset).
 * Nothing shows the distance the tile moves with its emphasis, so it stays in place.
 */
class TileOffsetBlock(@JvmField val tileEmphasis: o3.a_2, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> androidx.compose.ui.unit.IntOffset(0, 0)
        else -> throw IllegalStateException("TileOffsetBlock kind $kind")
    }
}
