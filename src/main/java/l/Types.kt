package l

/** Kotlin callers name the Float Animatable by this short name. */
typealias c_2 = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
