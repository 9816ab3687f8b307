package y0

/** Compose's FontFamily under its R8 name (Kotlin callers). */
typealias j_2 = androidx.compose.ui.text.font.FontFamily
