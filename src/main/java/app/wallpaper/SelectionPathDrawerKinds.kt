package app.wallpaper

import androidx.compose.ui.layout.Placeable

/**
 * Two one-argument lambdas R8 merged into one class, chosen by [mode]. This is the built copy of
 * app/wallpaper/SelectionPathDrawer.java: that file stays pending because its other mode is the
 * text library's own code (the selection path of a text range, read from the paragraph's internal
 * layout and its top padding), which names the library's internal classes; the library runs its
 * own copy of it. The app builds mode 0 only (app.ui.render.ComposeLambda): the placement block of
 * a layout, placing [target] at x = [start], y = [end].
 */
class SelectionPathDrawer(
    @JvmField val target: Any?,
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (mode) {
            0 -> with(scope as Placeable.PlacementScope) { (target as Placeable).place(start, end) }
            else -> throw IllegalStateException("SelectionPathDrawer mode $mode is the text library's own code")
        }
    }
}
