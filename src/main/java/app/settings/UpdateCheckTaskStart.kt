@file:JvmName("UpdateCheckTaskStart")

package app.settings

import kotlinx.coroutines.CoroutineScope

/** UpdateCheckTask's body [kind] as a suspend block (6 stale uploads, 7 boot backdrop). */
@Suppress("UNCHECKED_CAST")
fun UpdateCheckTask(kind: Int): suspend CoroutineScope.() -> Unit =
    { (UpdateCheckTask(2, null, kind) as suspend CoroutineScope.() -> Any?).invoke(this) }
