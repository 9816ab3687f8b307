package o

/**
 * R8 name of a Compose foundation gesture node whose event channel BackgroundRefreshJob.listen
 * reads (f). It is the library's own internal class: nothing in the app makes one, so only the
 * member the app's code reads is declared.
 */
interface U_2 {
    val f: Any?
}
