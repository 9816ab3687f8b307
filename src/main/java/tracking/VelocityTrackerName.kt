package tracking

/** The Compose pointer VelocityTracker under the name ComposeLambda imports. */
typealias VelocityTracker = androidx.compose.ui.input.pointer.util.VelocityTracker
