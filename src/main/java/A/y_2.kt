package A

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import app.home.AppsViewModel
import app.launcher.AppEntry
import app.launcher.id
import app.wallpaper.SchedulePanels
import apps.AppOptions

/**
 * Two-argument lambdas, kind picks the body: 1 the folder popup's long press on a tile (opens the
 * app options of that entry inside the folder, at the tile's bounds); 2 the restart of
 * SchedulePanels.ShowItemGrid with the arguments of the call. A raw Function2 to Java (o3.e_2), so
 * the Java callers can hand it to updateScope.
 */
class y_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val changed: Int,
) : o3.e_2 {
    constructor(vm: AppsViewModel, kind: Int, folderId: String?) : this(kind, vm, folderId, 0)

    constructor(changed: Int, kind: Int, items: List<*>, modifier: Modifier) : this(kind, items, modifier, changed)

    override fun i(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val entry = p1 as AppEntry
                (first as AppsViewModel).focusArea.value = AppOptions(entry.id, p2 as Rect?, second as String?)
            }
            2 -> SchedulePanels.ShowItemGrid(first as List<*>, second as Modifier, p1 as Composer, b_2.D(changed or 1))
            else -> throw IllegalStateException("A.y_2 kind $kind")
        }
        return Unit
    }
}
