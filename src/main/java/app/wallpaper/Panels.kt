@file:JvmName("PanelsKt")

package app.wallpaper

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * The home's widgets panel (open while the focus is WidgetsFocus), with the widgets list and
 * its close and add callbacks. No widget model exists anywhere in the code (the list is always
 * empty) and nothing shows how the panel looks, so it draws nothing; Back closes it while open.
 */
@Composable
fun WidgetsPanel(
    open: Boolean,
    @Suppress("UNUSED_PARAMETER") widgets: List<Any?>,
    onClose: () -> Any?,
    @Suppress("UNUSED_PARAMETER") onAdd: () -> Any?,
) {
    BackHandler(open) { onClose() }
}
