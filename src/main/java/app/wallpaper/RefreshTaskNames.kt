@file:JvmName("RefreshTaskNames")

package app.wallpaper

import aerial.mitv.TvSource
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * refreshSources' names (RefreshTask.kt) for the source fields, the source load and the view
 * model's source state.
 */

/** The source's label. */
internal val TvSource.title: String get() = label

/** Whether the source is connected. */
internal val TvSource.enabled: Boolean get() = connected

/** The source's intent as its URI string (an Intent compares by identity). */
internal val TvSource.url: String get() = intent.toUri(0)

/** The TV sources load (StartupLoader kind 2, as AppsViewModel.loadSources runs it). */
internal class SourceLoad(private val context: android.app.Application) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(): List<TvSource> = coroutineScope {
        (app.home.StartupLoader(context, null, 2) as suspend CoroutineScope.() -> List<TvSource>).invoke(this)
    }
}

/** refreshSources' spelling of the source load. */
internal fun StartupLoader(context: android.app.Application): SourceLoad = SourceLoad(context)

/** Whether the view model holds no sources. */
internal fun MutableState<List<TvSource>>.isEmpty(): Boolean = value.isEmpty()

/** refreshSources' summary of the sources the view model holds (the same fields as its own). */
internal fun summary(sources: MutableState<List<TvSource>>): List<List<Any?>> =
    sources.value.map { listOf(it.id, it.title, it.enabled, it.url, it.hidden) }
