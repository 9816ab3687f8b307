package app.aerial

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** The cover over the video wallpaper (VideoWallpaperHelper): a Compose float Animatable (snapTo). */
typealias AerialAnimator = Animatable<Float, AnimationVector1D>
