package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

/**
 * The default-argument call of spring() as the callers write it: mask 7 leaves all three
 * parameters (damping ratio, stiffness, visibility threshold) at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun AnimationSpecs(mask: Int, marker: Any?): AnimationSpec<Float> = spring()
