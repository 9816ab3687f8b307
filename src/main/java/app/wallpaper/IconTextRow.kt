@file:JvmName("IconTextRows")

package app.wallpaper

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.ColorValues
import ui.IconKind
import ui.SymbolIcons
import ui.TextStyles

/**
 * AppMenus.IconTextButton's content inside its pressable row: the glyph, the text and, when given,
 * the badge number, in [highlighted] (a Compose Color) when given, else in the content colour that
 * follows the focus ([active]), as the app's other pressable rows do (ButtonContent), then
 * [trailing]: the mark ("›") the first commit's option rows that lead to another list pass
 * (MenuContentLambda). The button's boolean flag is not drawn here: nothing shows what it changed.
 */
@Composable
fun IconTextRow(glyph: IconKind, text: String, active: Boolean, highlighted: Any?, badge: Int?, trailing: String?) {
    val color = (highlighted as Color?)?.value?.toLong()
        ?: if (active) ColorValues.pressedContent else ColorValues.content
    SymbolIcons.Icon(glyph, color, 18f, Modifier, 0f, currentComposer, 0, 0)
    Spacer(Modifier.width(10.dp))
    BasicText(text, style = TextStyles.buttonText.copy(color = Color(color.toULong())), maxLines = 1)
    if (badge != null) {
        Spacer(Modifier.width(10.dp))
        BasicText(badge.toString(), style = TextStyles.buttonText.copy(color = Color(color.toULong())), maxLines = 1)
    }
    if (trailing != null) {
        Spacer(Modifier.width(10.dp))
        BasicText(trailing, style = TextStyles.buttonText.copy(color = Color(color.toULong())), maxLines = 1)
    }
}
