@file:JvmMultifileClass
@file:JvmName("ComposeHelpersKt")

package j1

/*
 * coerceIn (kotlin.ranges) under the names the Java callers use on j1.ComposeHelpersKt. A part of
 * the multifile facade j1.ComposeHelpersKt (with j1/ComposeHelpersKt.kt), so it is in the build
 * while that file is not.
 */

fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

fun clampLong(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
