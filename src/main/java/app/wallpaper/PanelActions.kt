package app.wallpaper

/*
 * Small lambdas of SchedulePanels' device-settings panel (DeviceSettingsContent), kind picks the
 * body. Only the kinds the code builds are known. Its opening focus effect is the first commit's
 * ReleaseCoroutine (a frame, then the first row's requester takes the focus).
 */

/**
 * Kind 2: the start button's click, the first commit's BooleanMapSupplier (kind 2), which this
 * hands on to: it runs the panel's onBack only while some kids app is chosen.
 */
class ClickAction(@JvmField val action: Function0<*>, @JvmField val kind: Int) : o3.a_2 {
    private val body = BooleanMapSupplier({ action.invoke() }, kind)
    override fun b(): Any? = body.b()
}
