package app.geometry

/** The callers' name of the real packed Offset (x in the high 32 bits, y in the low 32 bits). */
typealias PackedOffset = androidx.compose.ui.geometry.Offset
