package app.wallpaper.calls

import app.wallpaper.AerialAnimatorCalls

/**
 * `AerialAnimator.animateTo(...)` in expression position: the shake coroutines import this
 * holder, while the type AerialAnimator stays app.wallpaper's typealias of Animatable.
 */
val AerialAnimator: AerialAnimatorCalls = AerialAnimatorCalls
