@file:Suppress("UNCHECKED_CAST")

package effects

import app.wallpaper.runEffect
import app.home.AppsViewModel
import app.home.Idle
import apps.FolderOpen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * HomeScreenKt's effects that bring the view model's focus area in line with the home screen
 * (raw Function2s to Java, o3.e_2). Kind 3, keyed on the focus and the folder contents: an open
 * folder that no longer exists (ungrouped, or all its apps gone) closes back to Idle. Kind 2,
 * keyed on whether a kids restriction is in force: a lock that comes into force closes what shows
 * over the shelf (an app's options, a folder, the settings panel), so that its own panel is alone
 * on the home. The continuation argument of the constructor is not used.
 */
class ViewModelSyncEffect(
    @JvmField val value: Any?,
    @JvmField val vm: AppsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        when (kind) {
            2 -> if (value != null) vm.focusArea.value = Idle
            3 -> {
                val folderId = (value as? FolderOpen)?.folderId
                if (folderId != null && vm.getFolderContents()[folderId].isNullOrEmpty()) {
                    vm.focusArea.value = Idle
                }
            }
            else -> throw IllegalStateException("ViewModelSyncEffect kind $kind")
        }
    }
}
