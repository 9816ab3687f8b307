@file:Suppress("UNCHECKED_CAST")

package effects

import app.wallpaper.runEffect
import app.wallpaper.HomeScreenKt
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * HomeScreenKt's focus effect (kind 5), keyed on the app whose row is open: that app's tile takes
 * the focus (its requester from the home screen's map). A raw Function2 to Java (o3.e_2: the
 * LaunchedEffect block); the continuation argument of the constructor is not used.
 */
class FocusRequestEffect(
    @JvmField val key: String?,
    @JvmField val focusRequesters: java.util.HashMap<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        when (kind) {
            5 -> if (key != null) HomeScreenKt.focusRequesterFor(focusRequesters, key).requestFocus()
            else -> throw IllegalStateException("FocusRequestEffect kind $kind")
        }
    }
}
