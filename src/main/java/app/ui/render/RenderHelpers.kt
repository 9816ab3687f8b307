package app.ui.render

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/*
 * The j1.ComposeHelpersKt members ComposeLambda calls through its ComposeHelpersKt import (a Kotlin
 * file cannot name a Kotlin facade class), plus the stdlib coerceIn R8 merged into it.
 */
object RenderHelpers {
    /** j1 spacer */
    fun Spacer(composer: Composer, modifier: Modifier) = j1.spacer(composer, modifier)

    /** j1 basicText */
    fun Text(
        text: String, modifier: Modifier?, style: TextStyle, onTextLayout: ((Any?) -> Any?)?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, composer: Composer, changed: Int, default: Int,
    ) = j1.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, default)

    /** j1 crossfade (Crossfade(targetState, modifier, animationSpec, label, content)); a null modifier is Modifier. */
    fun Scene(
        targetState: Any?, modifier: Modifier?, animationSpec: FiniteAnimationSpec<Float>, label: String,
        content: Any?, composer: Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        j1.crossfade(targetState, modifier ?: Modifier, animationSpec, label, content as (Any?, Composer, Int) -> Unit, composer, changed)
    }

    fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)
}
