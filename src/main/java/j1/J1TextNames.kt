@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:JvmName("J1TextNames")

package j1

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable

/* Call spellings of j1/ComposeHelpersKt.kt's text-with-links code over the real foundation classes. */

/** The link boxes of the text (TextLinkScope.LinksComposables). */
internal fun TextLinkScope.drawLinks(changed: Int, composer: Composer) {
    basictext.LinkComposables.draw(this, composer, changed)
}

/** Measurable.parentData under the call spelling. */
fun Measurable.parentData(): Any? = parentData

/** A link box's range measure policy (TextRangeLayoutModifier.measurePolicy) under the callers' name. */
internal val androidx.compose.foundation.text.TextRangeLayoutModifier.policy: androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
    get() = measurePolicy

/** Measures a link box: its range's bounds in the current text layout (zero size while none). */
internal fun androidx.compose.foundation.text.TextRangeScopeMeasurePolicy.measureRange(): runtime.MeasuredRange {
    val result: TextRangeLayoutMeasureResult = with(this) { androidx.compose.foundation.text.TextRangeLayoutMeasureScope().measure() }
    return runtime.MeasuredRange(result.place as () -> Any?, result.width, result.height, 6)
}
