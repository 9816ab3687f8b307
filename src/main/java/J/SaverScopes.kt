package J

/** The Kotlin callers' R8 name of the real SaverScope. */
typealias a_2 = androidx.compose.runtime.saveable.SaverScope
