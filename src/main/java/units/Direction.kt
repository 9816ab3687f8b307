package units

/** The layout direction (j1/ComposeHelpersKt.kt's name for the real LayoutDirection). */
typealias Direction = androidx.compose.ui.unit.LayoutDirection
