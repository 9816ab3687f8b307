package A

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import app.launcher.AppEntry
import app.launcher.id
import app.wallpaper.HomeScreenKt

/**
 * The status pill's focus properties: Down goes to the shelf's first row, to the remembered home
 * tile when it is in that row, otherwise to the row's last tile (the one under the pill).
 */
class M_2(
    @JvmField val apps: List<*>,
    @JvmField val columns: Int,
    @JvmField val homeAppKey: MutableState<*>,
    @JvmField val requesters: java.util.HashMap<*, *>,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        if (apps.isEmpty()) return Unit
        val rowEnd = minOf(columns, apps.size) - 1
        val home = apps.indexOfFirst { (it as AppEntry).id == homeAppKey.value }
        val target = apps[if (home in 0..rowEnd) home else rowEnd] as AppEntry
        @Suppress("UNCHECKED_CAST")
        (receiver as FocusProperties).down = HomeScreenKt.focusRequesterFor(requesters as java.util.HashMap<Any?, Any?>, target.id)
        return Unit
    }
}
