/*
 * Maps Compose text values to results through one function object whose branch is picked by the
 * constructor value i. Every branch takes p1 as an a_2 receiver and casts p2 to the type that
 * branch expects, so a mismatched pair fails with ClassCastException. Fields are either passed
 * through directly or run through B_2.a with a matching B_2 or C_2 argument, and the pieces are
 * combined by P.f_2.f. Branch 1 handles an annotation wrapper, branch 7 a group of four values,
 * and the else branch covers every i outside 0 to 9.
 */
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package v0

import J.a_2
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

class x_2(@JvmField val i: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (i) {
            0 -> {
                with(p1 as a_2) {
                    P.f_2.f(F0.f_2((p2 as F0.i_2).a), F0.h_2((p2 as F0.i_2).trim), F0.g_2((p2 as F0.i_2).mode))
                }
            }
            1 -> {
                with(p1 as a_2) {
                    val annotation = p2 as e_2
                    val value = annotation.a
                    // Each supported annotation value gets its own i_2 tag; any other type throws
                    // UnsupportedOperationException, which also guards the casts below.
                    val type = when (value) {
                        is ParagraphStyle -> i_2.Paragraph
                        is SpanStyle -> i_2.Span
                        is VerbatimTtsAnnotation -> i_2.VerbatimTts
                        is UrlAnnotation -> i_2.Url
                        is LinkAnnotation.Url -> i_2.Link
                        is LinkAnnotation.Clickable -> i_2.Clickable
                        is StringAnnotation -> i_2.String
                        else -> throw UnsupportedOperationException()
                    }
                    P.f_2.f(
                        type,
                        when (type) {
                            i_2.Paragraph -> B_2.a(value as ParagraphStyle, B_2.g, this)
                            i_2.Span -> B_2.a(value as SpanStyle, B_2.h, this)
                            i_2.VerbatimTts -> B_2.a(value as VerbatimTtsAnnotation, B_2.c, this)
                            i_2.Url -> B_2.a(value as UrlAnnotation, B_2.d, this)
                            i_2.Link -> B_2.a(value as LinkAnnotation.Url, B_2.e, this)
                            i_2.Clickable -> B_2.a(value as LinkAnnotation.Clickable, B_2.f, this)
                            i_2.String -> (value as StringAnnotation).a
                        },
                        annotation.b,
                        annotation.c,
                        annotation.d
                    )
                }
            }
            2 -> {
                with(p1 as a_2) {
                    val clickable = p2 as LinkAnnotation.Clickable
                    // A clickable link yields its first field as is and its second through B_2.a
                    // with B_2.i.
                    P.f_2.f(clickable.a, B_2.a(clickable.b, B_2.i, this))
                }
            }
            // Branches 3 and 4 return the single wrapped field directly, with no P.f_2.f
            // combination.
            3 -> {
                with(p1 as a_2) {
                    (p2 as VerbatimTtsAnnotation).a
                }
            }
            4 -> {
                with(p1 as a_2) {
                    (p2 as UrlAnnotation).a
                }
            }
            5 -> {
                with(p1 as a_2) {
                    val paragraph = p2 as ParagraphStyle
                    // Nine parts in field order a to i; c and g are first converted via G0.n_2 and
                    // F0.e_2 before B_2.a, while a, b and h only pass through F0 wrappers.
                    P.f_2.f(
                        F0.k_2(paragraph.a),
                        F0.m_2(paragraph.b),
                        B_2.a(G0.n_2(paragraph.c), B_2.q, this),
                        B_2.a(paragraph.d, B_2.l, this),
                        B_2.a(paragraph.e, C_2.a_3, this),
                        B_2.a(paragraph.f, B_2.u, this),
                        B_2.a(F0.e_2(paragraph.g), C_2.b, this),
                        F0.d_2(paragraph.h),
                        B_2.a(paragraph.i, C_2.c, this)
                    )
                }
            }
            6 -> {
                with(p1 as a_2) {
                    val span = p2 as SpanStyle
                    // Fourteen parts; the sixth is the constant -1 rather than a span field, and
                    // d, e and g pass through unchanged.
                    P.f_2.f(
                        B_2.a(T.u_2(span.a.b()), B_2.p, this),
                        B_2.a(G0.n_2(span.b), B_2.q, this),
                        B_2.a(span.c, B_2.m, this),
                        span.d,
                        span.e,
                        -1,
                        span.g,
                        B_2.a(G0.n_2(span.h), B_2.q, this),
                        B_2.a(span.i, B_2.n, this),
                        B_2.a(span.j, B_2.k, this),
                        B_2.a(span.k, B_2.s, this),
                        B_2.a(T.u_2(span.l), B_2.p, this),
                        B_2.a(span.m, B_2.j, this),
                        B_2.a(span.n, B_2.o, this)
                    )
                }
            }
            7 -> {
                with(p1 as a_2) {
                    val styles = p2 as I_2
                    // All four fields use B_2.h, the same argument branch 1 uses for SpanStyle
                    // values.
                    P.f_2.f(
                        B_2.a(styles.a, B_2.h, this),
                        B_2.a(styles.b, B_2.h, this),
                        B_2.a(styles.c, B_2.h, this),
                        B_2.a(styles.d, B_2.h, this),
                    )
                }
            }
            8 -> {
                with(p1 as a_2) {
                    P.f_2.f(
                        (p2 as u_2).a,
                        j_2((p2 as u_2).emojiSupportMatch)
                    )
                }
            }
            9 -> {
                with(p1 as a_2) { (p2 as F0.e_2).a }
            }
            else -> {
                // Reached for any i outside 0 to 9, including negative values.
                with(p1 as a_2) {
                    val style = p2 as F0.s_2
                    P.f_2.f(F0.r_2(style.a), style.b)
                }
            }
        }
}
