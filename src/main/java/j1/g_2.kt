package j1

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException

/** Text, canvas, scroll and small number helpers under the name the callers use. */
object g_2 {
    /** TextOverflow by its number: 1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis. */
    private val overflows = listOf(
        TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis,
    )

    /**
     * BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines). The
     * callers pass the changed and default bits of BasicText, whose first eight parameters these are.
     */
    @JvmStatic
    @Composable
    fun d(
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

    /** Spacer(modifier) */
    @JvmStatic
    fun n(composer: Composer, modifier: Modifier) {
        UiCalls.spacer(composer, modifier)
    }

    /** Canvas(modifier, onDraw) */
    @JvmStatic
    fun f(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
        UiCalls.canvas(modifier, onDraw, composer, changed)
    }

    /** rememberScrollState() */
    @JvmStatic
    fun T(composer: Composer): ScrollState = UiCalls.rememberScrollState(composer)

    /** Modifier.verticalScroll(state) */
    @JvmStatic
    fun Z(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** createFontFamilyResolver(context) */
    @JvmStatic
    fun F(context: Context): FontFamily.Resolver = createFontFamilyResolver(context)

    /** value.coerceIn(minimumValue, maximumValue) */
    @JvmStatic
    fun A(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    /** value.coerceIn(minimumValue, maximumValue) */
    @JvmStatic
    fun C(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    /** start until end */
    @JvmStatic
    fun Y(start: Int, end: Int): IntRange = start until end

    /** Char equality, optionally ignoring case. */
    @JvmStatic
    fun I(a: Char, b: Char, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    /** scope.cancel(cause) */
    @JvmStatic
    fun u(scope: CoroutineScope, cause: CancellationException?) {
        scope.cancel(cause)
    }
}
