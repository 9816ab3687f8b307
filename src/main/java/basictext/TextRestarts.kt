/*
 * Builds the restart lambdas the j1 text composables register, so Compose can run them again with
 * the arguments captured at their last run. Each lambda ignores the int it is handed and reuses
 * the saved changed word, with its lowest bit set. In Compose's changed-flag convention that bit
 * forces the body to run instead of being skipped. The default mask is passed on unchanged.
 */
package basictext

import androidx.compose.runtime.Composer
import app.aerial.ComposeHelpers.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/* The restart blocks of j1's text composables: each runs the composable again with its saved arguments. */

fun AnnotatedTextRestart(
    text: AnnotatedString, modifier: Modifier, style: TextStyle, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, inlineContent: Map<*, *>?, changed: Int, default: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    j1.basicRichText(text, modifier, style, overflow, softWrap, maxLines, minLines, inlineContent, composer,
        updateChangedFlags(changed or 1), default)
}

/**
 * Works like AnnotatedTextRestart, but with a plain string, a nullable modifier and an
 * onTextLayout callback.
 */
fun TextRestart(
    text: String, modifier: Modifier?, style: TextStyle, onTextLayout: ((Any?) -> Any?)?, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, changed: Int, default: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    j1.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer,
        updateChangedFlags(changed or 1), default)
}

/**
 * This composable takes two changed words, and only the first one gets the force bit, because that
 * bit lives only in the first word. The second word is just passed through updateChangedFlags.
 */
fun LayoutRestart(
    modifier: Modifier, text: AnnotatedString, hasInline: Boolean, style: TextStyle, fontResolver: FontFamily.Resolver,
    onTextChange: (Any?) -> Any?, changed: Int, changed1: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    j1.textWithLinks(modifier, text, hasInline, style, fontResolver, onTextChange, composer,
        updateChangedFlags(changed or 1), updateChangedFlags(changed1))
}
