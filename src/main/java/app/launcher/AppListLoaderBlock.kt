package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The app-list load as a block for withContext/async: the home code passes AppListLoader(context,
 * filter, null) where loadAppList runs. The third argument is unused.
 */
fun AppListLoader(
    context: Context,
    excludeFilter: ((Set<String>) -> Set<String>?)?,
    unused: Any?,
): suspend CoroutineScope.() -> List<AppEntry> = { loadAppList(context, excludeFilter) }
