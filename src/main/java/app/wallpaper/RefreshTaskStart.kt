@file:JvmName("RefreshTaskStart")

package app.wallpaper

import app.orchard.tv.MainActivity
import kotlin.coroutines.Continuation

/**
 * keepRendering as the collector ActivityLifecycleTask 4 hands to AerialMerger.collect: each value
 * the flow gives (the view model has no visible items) runs keepRendering(activity, value).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun RefreshTask(activity: MainActivity, completion: Continuation<*>?): Function2<Any?, Any?, Any?> {
    val block: suspend (Any?) -> Unit = { keepRendering(activity, it as Boolean) }
    return block as Function2<Any?, Any?, Any?>
}
