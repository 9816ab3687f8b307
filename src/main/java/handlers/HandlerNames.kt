package handlers

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** j1/ComposeHelpersKt.kt's name for the one-argument MutableState setters (actions.StateSetter, kinds 24/25). */
typealias StateSetter = actions.StateSetter

/** focusProperties blocks. 1: a settings button's left neighbour, when it has one. */
class FocusTargetAction(val target: FocusRequester?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(properties: Any?): Any? {
        if (kind != 1) throw IllegalStateException("FocusTargetAction kind $kind")
        if (target != null) (properties as FocusProperties).left = target
        return Unit
    }
}

/**
 * The Apple Remote section's on/off button: while the receiver runs, turn it off (the "enabled"
 * setting cleared, the service asked to disable: it resets the published state and stops); while
 * it is off, ask first (the enable dialog, whose confirm button starts it).
 */
class ToggleAction(
    val running: Boolean,
    val context: android.content.Context,
    val enableDialog: androidx.compose.runtime.MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        if (running) {
            context.getSharedPreferences("apple_remote", 0).edit().putBoolean("enabled", false).apply()
            context.startService(
                android.content.Intent(context, app.orchard.tv.appleremote.AppleRemoteService::class.java)
                    .setAction(app.orchard.tv.appleremote.AppleRemoteService.ACTION_DISABLE)
            )
        } else {
            enableDialog.value = true
        }
        return Unit
    }
}
