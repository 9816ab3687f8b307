package animation

/** AnimatedVisibility's content scope under the name ComposeLambda imports. */
typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
