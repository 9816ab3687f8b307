package l0

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/*
 * R8 name of Compose's ContentDrawScope (the onDrawWithContent receiver, a LayoutNodeDrawScope), as
 * CachedImageDrawer spells it: the scope the library hands in, taken as it is (every member goes
 * to it), plus c() = drawContent().
 */
class F_2(scope: Any) : ContentDrawScope by (scope as ContentDrawScope) {
    fun c() = drawContent()
}
