package geometry

/** The Compose Rect under the name ComposeLambda imports. */
typealias Rect = androidx.compose.ui.geometry.Rect
