package B3

/** R8 name of the event channel BackgroundRefreshJob.listen reads: the real kotlinx Channel. */
typealias c_2 = kotlinx.coroutines.channels.Channel<Any?>
