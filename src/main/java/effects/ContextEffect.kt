package effects

import android.content.Context
import apple.remote.AppleRemoteIdentity
import kotlin.coroutines.Continuation

/**
 * Suspend effects over a Context (j1/ComposeHelpersKt.kt). 12: the Apple Remote section's first
 * composition starts the receiver (AppleRemoteIdentity.start does nothing while Connecting or
 * Ready, nor unless the remote is enabled or paired); state is the section's produced pairing state.
 */
class ContextEffect(val context: Any?, val state: Any?, completion: Continuation<*>?, val kind: Int) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        if (kind != 12) throw IllegalStateException("ContextEffect kind $kind")
        AppleRemoteIdentity.start(context as Context)
        return Unit
    }
}
