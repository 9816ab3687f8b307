package r

/** Kotlin callers name the measure policies by these short names. */
typealias E_2 = androidx.compose.ui.layout.MeasurePolicy
typealias s_2 = androidx.compose.ui.layout.MeasurePolicy
