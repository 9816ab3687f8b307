package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The app-list load as a block for withContext/async: the home code passes AppListLoader(context,
 * filter, null) where loadAppList runs. The filter is a Java Function1 from a set of package names
 * to the set shown first (or null); the third argument is unused.
 */
@Suppress("UNCHECKED_CAST")
fun AppListLoader(
    context: Context,
    excludeFilter: Function1<*, *>?,
    unused: Any?,
): suspend CoroutineScope.() -> List<AppEntry> =
    { loadAppList(context, excludeFilter as ((Set<String>) -> Set<String>?)?) }
