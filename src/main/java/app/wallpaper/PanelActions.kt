package app.wallpaper

/*
 * Small lambdas of SchedulePanels' device-settings panel (DeviceSettingsContent), kind picks the
 * body. Only the kinds the code builds are known. Its opening focus effect is the first commit's
 * ReleaseCoroutine (a frame, then the first row's requester takes the focus).
 */

/** Kind 2: the exit button's click, which runs the panel's onBack. */
class ClickAction(@JvmField val action: Function0<*>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> action.invoke()
            else -> throw IllegalStateException("ClickAction kind $kind")
        }
    }
}
