@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.text.convert

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle construction and copy under the name the callers use. Colours and text units travel
 * as packed Longs; a set bit in mask leaves that property at its default, with the bit positions
 * of the full TextStyle parameter list (color 0, fontSize 1, fontWeight 2, fontFamily 5,
 * letterSpacing 7, shadow 13, textAlign 15).
 */
object K_2 {
    private fun color(mask: Int, value: Long, default: Color = Color.Unspecified): Color =
        if (mask and 1 != 0) default else Color(value.toULong())

    private fun unit(mask: Int, bit: Int, value: Long, default: TextUnit = TextUnit.Unspecified): TextUnit =
        if (mask and (1 shl bit) != 0) default else TextUnit(value)

    private fun align(mask: Int, value: Int, default: TextAlign = TextAlign.Unspecified): TextAlign =
        if (mask and (1 shl 15) != 0) default
        else TextAlign.values().firstOrNull { it.value == value } ?: TextAlign.Unspecified

    /** style.copy(color, fontSize, fontWeight, letterSpacing, shadow, textAlign); a masked one keeps the style's own. */
    @JvmStatic
    fun a(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        shadow: Shadow?,
        textAlign: Int,
        mask: Int,
    ): TextStyle = style.copy(
        color = color(mask, color, style.color),
        fontSize = unit(mask, 1, fontSize, style.fontSize),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
        letterSpacing = unit(mask, 7, letterSpacing, style.letterSpacing),
        shadow = if (mask and (1 shl 13) != 0) style.shadow else shadow,
        textAlign = align(mask, textAlign, style.textAlign),
    )

    /** TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing) */
    @JvmStatic
    fun create(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, mask: Int): TextStyle =
        TextStyle(
            color = color(mask, color),
            fontSize = unit(mask, 1, fontSize),
            fontWeight = if (mask and 4 != 0) null else fontWeight,
            fontFamily = if (mask and 32 != 0) null else fontFamily,
            letterSpacing = unit(mask, 7, letterSpacing),
        )

    /** The same copy with the shadow given as graphics.LayoutInfo (TileComponents' tile name); Java calls it a. Typed Any so a null shadow still picks the Shadow form. */
    @JvmStatic
    @JvmName("a")
    fun withLayoutShadow(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        shadow: Any?,
        textAlign: Int,
        mask: Int,
    ): TextStyle = a(style, color, fontSize, fontWeight, letterSpacing, (shadow as graphics.LayoutInfo?)?.toShadow(), textAlign, mask)
}
