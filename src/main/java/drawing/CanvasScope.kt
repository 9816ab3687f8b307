package drawing

/**
 * The draw scope a Canvas lambda gets, as CanvasDrawer2 and FadeOverlayLambda (Java) take it: the
 * scope the library hands in (every DrawScope member goes to it, V.d_2), plus its size as packed
 * Size bits and toPx(dp), which Java cannot call under the real (mangled) names. A Kotlin caller
 * hands the lambda CanvasScope(this).
 */
class CanvasScope(scope: Any) : V.d_2(scope) {
    /** The scope's size, packed as Size packs it (width in the high 32 bits). */
    fun getSize(): Long = b()

    /** The same packed size under FadeOverlayLambda's name. */
    fun packedSize(): Long = b()

    /** Dp.toPx() of a dp value. */
    fun toPx(dp: Float): Float = m(dp)

    /** drawPath(path, color, style = style) with the colour packed (IconDrawer's transport triangles). */
    fun drawPath(path: androidx.compose.ui.graphics.Path, color: Long, style: androidx.compose.ui.graphics.drawscope.DrawStyle) =
        drawPath(path, androidx.compose.ui.graphics.Color(color.toULong()), style = style)
}
