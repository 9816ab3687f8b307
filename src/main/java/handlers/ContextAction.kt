package handlers

import android.content.Context
import android.content.Intent
import app.orchard.tv.appleremote.AppleRemoteService

/**
 * Click actions over a Context (j1/ComposeHelpersKt.kt). 3: the Apple Remote section's button while
 * the receiver runs unpaired: restart the receiver (the service's RESTART: reset, then start again).
 */
class ContextAction(val context: Context, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind != 3) throw IllegalStateException("ContextAction kind $kind")
        context.startService(Intent(context, AppleRemoteService::class.java).setAction(AppleRemoteService.ACTION_RESTART))
        return Unit
    }
}
