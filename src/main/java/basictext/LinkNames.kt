@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package basictext

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import j1.measureRanges

/*
 * j1/ComposeHelpersKt.kt's text-with-links names (the text layout of BasicText(AnnotatedString)
 * with links or inline content) for the real foundation text classes.
 */

/** The links of a text: their styles, their clickable boxes and the text's layout (real TextLinkScope). */
internal typealias LinkScope = TextLinkScope

/** A link box's parent data: its range's measure policy (real TextRangeLayoutModifier). */
internal typealias RangeModifier = TextRangeLayoutModifier

/** Whether the link boxes are measured now (the scope's shouldMeasureLinks; no scope: no). Kinds 0 and 1 alike. */
internal class LinkLambda(val scope: TextLinkScope?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = scope?.shouldMeasureLinks?.invoke() ?: false
}

/** The measure policy of a text with links and no inline content: the link boxes over the whole box. */
internal class LinkPolicy(val shouldMeasureLinks: () -> Any?) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.maxWidth, constraints.maxHeight) {
            measureRanges(measurables, shouldMeasureLinks)?.forEach { (placeable, position) ->
                placeable.place(position() as IntOffset? ?: IntOffset.Zero)
            }
        }
}

/** Inline content: none given (placeholders and their composables both empty). */
object InlineContents {
    @JvmField
    val EMPTY: Pair<List<Any?>, List<Any?>> = Pair(emptyList(), emptyList())

    /** Each inline content range's composable, given its text, in a box of the placeholder's size. */
    fun children(text: AnnotatedString, inlineComposables: List<*>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { InlineChildren(text, inlineComposables) }
        (block as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun InlineChildren(text: AnnotatedString, inlineComposables: List<*>) {
        for (range in inlineComposables) {
            range as AnnotatedString.Range<@Composable (String) -> Unit>
            Layout(content = { range.item(text.subSequence(range.start, range.end).text) }) { children, constraints ->
                val placeables = children.map { it.measure(constraints) }
                layout(constraints.maxWidth, constraints.maxHeight) { placeables.forEach { it.placeRelative(0, 0) } }
            }
        }
    }
}
