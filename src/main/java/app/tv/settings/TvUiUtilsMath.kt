@file:JvmMultifileClass
@file:JvmName("TvUiUtils")

package app.tv.settings

import kotlin.math.roundToInt

// TvUiUtils is one static class built from several files (app/tv/settings/TvUiUtils*.kt); this
// part holds the number helpers and the Xgimi flag.

/** Rounds to the nearest int (half up), as kotlin.math.roundToInt. */
fun roundFloat(value: Float): Int = value.roundToInt()

/** Set once the Xgimi brightness probe has run. */
var initialized: Boolean = false
