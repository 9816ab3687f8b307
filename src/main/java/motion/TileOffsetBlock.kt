package motion

/**
 * Kind 2: the shelf tile's offset block on its emphasis reader (HomeScreenKt, Modifier.offset):
 * the first commit's app.film.FadeLambda under the name HomeScreenKt builds it by (the same
 * captures), whose kind 2 sinks the tile 18 dp times its emphasis.
 */
class TileOffsetBlock(@JvmField val tileEmphasis: o3.a_2, @JvmField val kind: Int) : (Any?) -> Any? {
    private val body = app.film.FadeLambda(tileEmphasis, kind)
    override fun invoke(p1: Any?): Any? = body.invoke(p1)
}
