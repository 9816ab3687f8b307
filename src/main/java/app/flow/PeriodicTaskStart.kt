@file:JvmName("PeriodicTaskStart")

package app.flow

import kotlinx.coroutines.CoroutineScope

/** The wallpaper refresh loops by kind (3 first refresh, 4 refresh, 5 next check in 30 min). */
@Suppress("UNCHECKED_CAST")
fun PeriodicTask(kind: Int): suspend CoroutineScope.() -> Unit =
    { (PeriodicTask(2, null, kind) as suspend CoroutineScope.() -> Any?).invoke(this) }
