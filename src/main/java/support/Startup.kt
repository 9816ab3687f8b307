package support

import android.content.Context
import android.content.Intent

/** Start-up flags of the process, and the intent Home launches apps with. */
object Startup {
    /** The font warm-up thread was started (once per process). */
    @JvmField
    var fontsQueued = false

    /** An app's intent as Home starts it: in its own task. */
    fun launchIntent(context: Context, intent: Intent): Intent =
        Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
