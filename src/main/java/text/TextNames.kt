@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/* j1/ComposeHelpersKt.kt's names for the real Compose text types (Kotlin callers only). */

typealias RichText = AnnotatedString

typealias SpanRange = AnnotatedString.Range<*>

typealias LinkTag = LinkAnnotation

typealias StringTag = StringAnnotation

typealias LayoutResult = TextLayoutResult

typealias TextStyleSpec = TextStyle

/** AnnotatedString's range intersection test (androidx.compose.ui.text.intersect). */
object Ranges {
    fun intersects(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
        androidx.compose.ui.text.intersect(lStart, lEnd, rStart, rEnd)
}

/** One-argument callbacks that do nothing; kind 21 is settingsButton's default onBoundaryFocus. */
class NoOpLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}
