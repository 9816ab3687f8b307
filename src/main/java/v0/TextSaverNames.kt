@file:OptIn(ExperimentalTextApi::class)
@file:Suppress("DEPRECATION")

package v0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

/*
 * The Compose text names x_2 (the save side of the text savers) reads under their R8 spellings.
 * Every type here is the real Compose one; the letters are its fields in declaration order.
 */

/** An annotation range of an AnnotatedString: a = item, b = start, c = end, d = tag. */
typealias e_2 = AnnotatedString.Range<*>

/** The link styles: a = style, b = focusedStyle, c = hoveredStyle, d = pressedStyle. */
typealias I_2 = TextLinkStyles

/** The Android paragraph style: a = includeFontPadding. */
typealias u_2 = PlatformParagraphStyle

/** Which kind of annotation a saved range holds (the tag saved beside it). */
enum class i_2 { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }

val AnnotatedString.Range<*>.a: Any? get() = item
val AnnotatedString.Range<*>.b: Int get() = start
val AnnotatedString.Range<*>.c: Int get() = end
val AnnotatedString.Range<*>.d: String get() = tag

val VerbatimTtsAnnotation.a: String get() = verbatim
val UrlAnnotation.a: String get() = url
val StringAnnotation.a: String get() = value
val LinkAnnotation.Clickable.a: String get() = tag
val LinkAnnotation.Clickable.b: TextLinkStyles? get() = styles

val TextLinkStyles.a: SpanStyle? get() = style
val TextLinkStyles.b: SpanStyle? get() = focusedStyle
val TextLinkStyles.c: SpanStyle? get() = hoveredStyle
val TextLinkStyles.d: SpanStyle? get() = pressedStyle

val PlatformParagraphStyle.a: Boolean get() = includeFontPadding

val ParagraphStyle.a: TextAlign get() = textAlign
val ParagraphStyle.b: TextDirection get() = textDirection
val ParagraphStyle.c: TextUnit get() = lineHeight
val ParagraphStyle.d: TextIndent? get() = textIndent
val ParagraphStyle.e: PlatformParagraphStyle? get() = platformStyle
val ParagraphStyle.f: LineHeightStyle? get() = lineHeightStyle
val ParagraphStyle.g: LineBreak get() = lineBreak
val ParagraphStyle.h: Hyphens get() = hyphens
val ParagraphStyle.i: TextMotion? get() = textMotion

/** The foreground colour; .b() gives it packed. */
val SpanStyle.a: Color get() = color
val SpanStyle.b: TextUnit get() = fontSize
val SpanStyle.c: FontWeight? get() = fontWeight
val SpanStyle.d: FontStyle? get() = fontStyle
val SpanStyle.e: FontSynthesis? get() = fontSynthesis
val SpanStyle.f get() = fontFamily
val SpanStyle.g: String? get() = fontFeatureSettings
val SpanStyle.h: TextUnit get() = letterSpacing
val SpanStyle.i: BaselineShift? get() = baselineShift
val SpanStyle.j: TextGeometricTransform? get() = textGeometricTransform
val SpanStyle.k: LocaleList? get() = localeList
/** The background colour, packed. */
val SpanStyle.l: Long get() = background.value.toLong()
val SpanStyle.m: TextDecoration? get() = textDecoration
val SpanStyle.n: Shadow? get() = shadow

/** The packed value of a colour. */
fun Color.b(): Long = value.toLong()

/** LineHeightStyle: a = alignment. */
val LineHeightStyle.a: LineHeightStyle.Alignment get() = alignment

/** LineBreak: a = its packed mask (a LineBreak's hashCode is its mask). */
val LineBreak.a: Int get() = hashCode()

/** TextMotion: a = linearity, packed (internal in Compose, read by its JVM name). */
val TextMotion.a: Int
    get() = TextMotion::class.java.getMethod("getLinearity-4e0Vf04\$ui_text").invoke(this) as Int

/** TextMotion: b = subpixelTextPositioning (internal in Compose, read by its JVM name). */
val TextMotion.b: Boolean
    get() = TextMotion::class.java.getMethod("getSubpixelTextPositioning\$ui_text").invoke(this) as Boolean

/** The box of a paragraph style's emoji support match (saved beside includeFontPadding). */
fun j_2(value: androidx.compose.ui.text.EmojiSupportMatch): androidx.compose.ui.text.EmojiSupportMatch = value
