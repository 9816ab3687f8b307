package app.wallpaper

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.launcher.AppEntry
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * FilmSupport.showLaunchCard's effect keyed on the selected name and the entries (R8 merged it into
 * the class the code calls XgimiProbe, as kind 2): once a frame has laid the entries out, the
 * selected entry's focus target (FilmSupport.getOrCreateEntry) takes the focus. The body is read
 * from those three inputs and SelectionResolver's resolveBoundItem beside it; the code names it
 * nowhere else.
 */
class EntryFocusEffect(
    private val selectedName: String?,
    private val entries: List<AppEntry>,
    private val focusTargets: HashMap<String, FocusRequester>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val key = selectedName ?: return
        if (entries.none { it.packageName == key }) return
        withFrameNanos { }
        runCatching { FilmSupport.getOrCreateEntry(focusTargets, key).requestFocus() }
    }
}
