package F0

import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection

/*
 * R8 names of androidx.compose.ui.text.style types as v0.x_2 (the text savers' save side) uses
 * them. A call F0.x(v) there is the box of a value class; in Kotlin source the value is already
 * the typed value, so each box hands it on unchanged.
 */

/** LineHeightStyle; a = alignment. */
typealias i_2 = LineHeightStyle

/** LineBreak; a = its packed mask. */
typealias e_2 = LineBreak

fun e_2(value: LineBreak): LineBreak = value

fun f_2(value: LineHeightStyle.Alignment): LineHeightStyle.Alignment = value

fun k_2(value: TextAlign): TextAlign = value

fun m_2(value: TextDirection): TextDirection = value

fun d_2(value: Hyphens): Hyphens = value

/** TextMotion; a = linearity (packed), b = subpixelTextPositioning. */
typealias s_2 = androidx.compose.ui.text.style.TextMotion

/** The box of a TextMotion linearity (an internal value class of Compose, reached by name). */
fun r_2(linearity: Int): Any =
    Class.forName("androidx.compose.ui.text.style.TextMotion\$Linearity")
        .getMethod("box-impl", Int::class.javaPrimitiveType)
        .invoke(null, linearity)

fun h_2(value: LineHeightStyle.Trim): LineHeightStyle.Trim = value

fun g_2(value: LineHeightStyle.Mode): LineHeightStyle.Mode = value
