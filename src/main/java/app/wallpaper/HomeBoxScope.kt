package app.wallpaper

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The BoxWithConstraints scope of HomeScreen's content as HomeScreenKt.layoutShelf reads it (the
 * R8 member names b/c/d = align/maxHeight/maxWidth, which Java cannot call on the real scope: their
 * JVM names are mangled). It is the real scope, by delegation; HomeContent wraps the one Compose
 * hands it.
 */
class HomeBoxScope(private val scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    /** The box's maximum width, in dp. */
    fun d(): Float = scope.maxWidth.value

    /** The box's maximum height, in dp. */
    fun c(): Float = scope.maxHeight.value

    /** The modifier aligned inside the box. */
    fun b(modifier: Modifier, alignment: Alignment): Modifier = with(scope) { modifier.align(alignment) }

    /** Equal for the same scope, so layoutShelf's changed check sees an unchanged scope as such. */
    override fun equals(other: Any?): Boolean = other is HomeBoxScope && other.scope == scope

    override fun hashCode(): Int = scope.hashCode()
}
