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
    private fun color(mask: Int, value: Long): Color = if (mask and 1 != 0) Color.Unspecified else Color(value.toULong())

    private fun unit(mask: Int, bit: Int, value: Long): TextUnit =
        if (mask and (1 shl bit) != 0) TextUnit.Unspecified else TextUnit(value)

    private fun align(mask: Int, value: Int): TextAlign =
        if (mask and (1 shl 15) != 0) TextAlign.Unspecified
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
        color = if (mask and 1 != 0) style.color else color(mask, color),
        fontSize = if (mask and 2 != 0) style.fontSize else unit(mask, 1, fontSize),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
        letterSpacing = if (mask and (1 shl 7) != 0) style.letterSpacing else unit(mask, 7, letterSpacing),
        shadow = if (mask and (1 shl 13) != 0) style.shadow else shadow,
        textAlign = if (mask and (1 shl 15) != 0) style.textAlign else align(mask, textAlign),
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
