@file:JvmName("l_2")

package y0

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/*
 * R8 name of Compose's FontFamily.Resolver as WarmUpTask calls it: b = resolve(family, weight,
 * style, synthesis), with FontStyle and FontSynthesis as their Int values (mangled in the library).
 */
fun b(resolver: FontFamily.Resolver, family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolver.resolve(
        family,
        weight,
        if (style == 1) FontStyle.Italic else FontStyle.Normal,
        when (synthesis) {
            0 -> FontSynthesis.None
            1 -> FontSynthesis.Weight
            2 -> FontSynthesis.Style
            else -> FontSynthesis.All
        },
    )
