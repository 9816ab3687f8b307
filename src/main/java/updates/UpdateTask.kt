package updates

import android.content.Context
import android.content.Intent
import aerial.mitv.AerialLog
import app.orchard.tv.guard.HomeGuardService
import platform.Platform
import watch.GuardState

/**
 * Runnables posted on the application context, [kind] picks the body. Kind 6, 90 s after Home
 * handed a locked boot over to the system's FallbackHome: once the user is unlocked, Home is
 * opened again unless it is already in front.
 */
class UpdateTask(@JvmField val context: Context, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                if (HomeGuardService.homeResumed || !GuardState.isUnlocked(context)) return
                AerialLog.log("locked boot: reopening Home after the fallback home")
                runCatching {
                    context.startActivity(Platform.homeIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }.exceptionOrNull()?.let { AerialLog.log("locked boot: could not reopen Home: $it") }
            }
            else -> throw IllegalStateException("UpdateTask kind $kind")
        }
    }
}
