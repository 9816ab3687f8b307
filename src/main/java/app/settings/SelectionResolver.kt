package app.settings

import app.aerial.awaitFrame
import A.AerialFlag
import A.ComposeHelpers
import G2.FilmSupport
import androidx.compose.ui.focus.FocusRequester
import l.AerialDelay
import app.home.AppsViewModel
import app.launcher.AppEntry
import kotlin.coroutines.coroutineContext

internal suspend fun resolveTarget(flagA: Boolean, flagB: Boolean, items: List<AppEntry>, source: AppsViewModel, fallback: FocusRequester, target: FocusRequester) {
    if (!flagA) return; ComposeHelpers.frameClock(coroutineContext).awaitFrame(AerialDelay(19))
    // Picks target when flagB is false and items is non-empty, or when getSources() is empty;
    // every other case triggers fallback.
    runCatching { R.t_2.b(if ((!flagB && items.isNotEmpty()) || source.getSources().isEmpty()) target else fallback) }
}
internal suspend fun resolveBoundItem(flagA: Boolean, flagB: Boolean, items: List<AppEntry>, source: AerialFlag, fallback: AerialFlag, callbacks: HashMap<String, FocusRequester>) {
    if (!flagA || !flagB) return; ComposeHelpers.frameClock(coroutineContext).awaitFrame(AerialDelay(19))
    // source is read before it is cleared; once cleared, later runs take fallback's value instead.
    val active = source.getValue() as String? ?: fallback.getValue() as String?; source.setValue(null)
    // Keep the active key only if some item still carries it, else fall back to the first item.
    val key = active?.takeIf { items.any { e -> e.packageName == it } } ?: items.firstOrNull()?.packageName ?: return
    runCatching { R.t_2.b(FilmSupport.filmTapeState(callbacks, key)) }
}

/**
 * The two focus effects above as one effect object, the form FilmSupport launches: kind 0 runs
 * resolveTarget, kind 1 resolveBoundItem, with the arguments in the order those functions take.
 */
class SelectionResolver(
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val items: List<AppEntry>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 0) {
            resolveTarget(flagA, flagB, items, first as AppsViewModel, second as FocusRequester, third as FocusRequester)
        } else {
            resolveBoundItem(flagA, flagB, items, first as AerialFlag, second as AerialFlag, third as HashMap<String, FocusRequester>)
        }
    }
}
