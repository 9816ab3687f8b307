@file:JvmName("BasicTextCall")

package j1

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** TextOverflow by its number: 1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis. */
private val overflows = listOf(
    TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis,
)

/**
 * BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines) with the
 * overflow as its number. Its changed and default bits are those of BasicText's first eight
 * parameters, so g_2.d hands the callers' bits on unchanged.
 */
@Composable
fun basicText(
    text: String,
    modifier: Modifier? = Modifier,
    style: TextStyle? = TextStyle.Default,
    onTextLayout: Function1<*, *>? = null,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    @Suppress("UNCHECKED_CAST")
    BasicText(
        text,
        modifier ?: Modifier,
        style ?: TextStyle.Default,
        onTextLayout as ((TextLayoutResult) -> Unit)?,
        overflows.getOrElse(overflow - 1) { TextOverflow.Clip },
        softWrap,
        maxLines,
        minLines,
    )
}
