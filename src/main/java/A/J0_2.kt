package A

import app.home.Pin
import app.launcher.AppEntry
import app.launcher.id
import app.restriction.AppSettings
import app.restriction.FocusStyle
import app.restriction.KidsRestrictions

/**
 * No-argument actions on one captured value, kind picks the body: 5 the kids PIN dialog's
 * confirm (runs the pending action of the PIN prompt; HomeScreenKt's KidsFocus is app.home.Pin),
 * 7 a kids-grid tile (adds the app to the chosen kids apps, or takes it out; the grid's
 * model.AppItem is taken as the launcher's AppEntry), 13 the phone page's focus-style choice
 * (kept in the "settings" preferences under focus_style), 14 the phone page's "allow" (grants
 * the given minutes, or the rest of the day).
 */
class J0_2(@JvmField val kind: Int, @JvmField val captured: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            5 -> (captured as Pin?)?.onDone?.invoke()
            7 -> {
                val id = (captured as AppEntry).id
                val chosen = KidsRestrictions.getAllowed()
                KidsRestrictions.setAllowed(if (id in chosen) chosen - id else chosen + id)
            }
            13 -> {
                val style = captured as FocusStyle
                AppSettings.focusStyle.value = style
                AppSettings.appContext.getSharedPreferences("settings", 0).edit()
                    .putString("focus_style", style.key).apply()
            }
            14 -> KidsRestrictions.grantTime(captured as Int?)
            else -> throw IllegalStateException("A.J0_2 kind $kind")
        }
        return Unit
    }
}
