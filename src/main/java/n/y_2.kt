package n

/** R8 name of the scope BackgroundRefreshJob.animate cancels: a real CoroutineScope. */
typealias y_2 = kotlinx.coroutines.CoroutineScope
