package A

import actions.StateAction
import androidx.compose.runtime.MutableState
import app.home.AppsViewModel
import app.home.Idle
import apps.AppOptions
import apps.FolderOpen

/**
 * No-argument actions on two captured values, kind picks the body: 5 the status pill's click,
 * 6 the app options sheet's dismiss (back to the folder it was opened in, else Idle, as
 * HomeScreenKt.closeAppOptions), 8 the restriction overlay's unlock button (asks through
 * onUnlock, whose success marks the overlay unlocked), 14 the update card's click (DispatchTask
 * 14: with a newer version known its action, else an update check).
 */
class L0_2(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            6 -> {
                val folderId = (second as AppOptions?)?.folderId
                (first as AppsViewModel).focusArea.value = if (folderId != null) FolderOpen(folderId) else Idle
            }
            8 -> @Suppress("UNCHECKED_CAST") (first as (Any?) -> Any?).invoke(StateAction(second as MutableState<*>, 16))
            14 -> app.aerial.DispatchTask(first, 14, second).invoke()
            // The pill click: nothing else on the home opens the settings, so the pill is read as
            // their way in (a reading, not shown by the code): the shelf menu counts as open (the
            // shelf stays on its first row, and FocusSyncEffect gives the focus back to the pill
            // when the panel closes), and the settings panel opens on its main page
            // (NavigationAction 7), which under a restricted profile shows only the clock and
            // backlight; its Personalize row leads on to the home settings (NavigationAction 1).
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Any?>).value = true
                val vm = first as AppsViewModel
                app.settings.NavigationAction(vm, 7).invoke()
            }
            else -> throw IllegalStateException("A.L0_2 kind $kind")
        }
        return Unit
    }
}
