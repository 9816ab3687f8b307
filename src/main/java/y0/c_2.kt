package y0

/**
 * R8 name of a Compose library object whose suspend step BackgroundRefreshJob.collect runs (a).
 * It is internal to the library: nothing in the app makes one, so only the member the app's
 * code calls is declared.
 */
interface c_2 {
    suspend fun a()
}
