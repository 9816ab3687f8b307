package geometry

/** The Compose Offset under the name the callers import. */
typealias Offset = androidx.compose.ui.geometry.Offset

/** Offset(x, y), as the real top-level factory builds it. */
fun Offset(x: Float, y: Float): Offset = androidx.compose.ui.geometry.Offset(x, y)
