@file:JvmMultifileClass
@file:JvmName("TvUiUtils")

package app.tv.settings

import kotlin.math.roundToInt as kotlinRoundToInt

/* Rounding as the tile art (ArtRenderer) calls it. */

/** Double.roundToInt(): half away from zero; throws for NaN. */
fun roundToInt(value: Double): Int = value.kotlinRoundToInt()
