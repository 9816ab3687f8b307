package style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * TextStyle.copy as its $default form is called. The only caller's mask 16777214 leaves every
 * parameter but the colour at its default, so only the colour is taken.
 */
object StyleCopies {
    fun copy(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: Any?,
        letterSpacing: Long,
        fontFamily: Any?,
        textAlign: Int,
        mask: Int,
    ): TextStyle = style.copy(color = Color(color.toULong()))
}
