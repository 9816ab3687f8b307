package A

import app.flow.DeferredAction
import app.wallpaper.FilmWrapper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8's suspend-lambda class l1 (package A) in the form SleepTimerContent (the screensaver router)
 * builds it: kind 6 is the LaunchedEffect of a film state (FilmWrapper), keyed on the skip events
 * of [source] (A.I_2.j_3): each event moves that film on (DeferredAction kind 3: a negative step
 * goes back, any other forward).
 */
class l1_2(
    private val source: Any?,
    private val state: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> (source as I_2).j_3.collect(DeferredAction(3, state as FilmWrapper))
            else -> throw IllegalStateException("l1_2 kind $kind")
        }
    }
}
