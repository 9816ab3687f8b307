package A

/** Compose's typeface dirty-tracking list node under its R8 name (Kotlin callers); j = its first typeface. */
typealias T0_2 = runtime.TypefaceTracker
