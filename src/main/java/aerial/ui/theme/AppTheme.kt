package aerial.ui.theme

import androidx.compose.ui.text.TextStyle
import ui.ColorValues
import ui.TextStyles

/** The app's colours (ui.ColorValues) under the names PressableRenderer reads, as packed Compose colours. */
object AppColors {
    val textPrimary: Long = ColorValues.textPrimary
    val textSecondary: Long = ColorValues.textSecondary

    /** Text on a focused (light) surface. */
    val textOnFocus: Long = ColorValues.onFocusedSurface

    /** A focused chip's fill. */
    val chipFocused: Long = ColorValues.focusedSurface

    /** An idle chip's fill. */
    val chipBackground: Long = ColorValues.chipNormal
}

/** The app's text styles (ui.TextStyles) under the names PressableRenderer reads. */
object AppTypography {
    /** A list item's title. */
    val itemTitle: TextStyle = TextStyles.title

    /** A chip's label. */
    val chipLabel: TextStyle = TextStyles.label
}
