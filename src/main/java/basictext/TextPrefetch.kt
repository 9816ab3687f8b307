@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package basictext

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.concurrent.Executor

/**
 * BasicText's background text measurement: where a composition provides an Executor under
 * executorLocal, the text's paragraph is measured ahead on it (warming the font and layout
 * caches). Compose 1.9 has no such local; nothing in this app provides one, so by default no
 * prefetch runs, as in Compose when the executor is absent.
 */
object TextPrefetch {
    val executorLocal: ProvidableCompositionLocal<Executor?> = staticCompositionLocalOf { null }

    /** Texts worth measuring ahead: any non-empty one. */
    fun shouldPrefetch(length: Int): Boolean = length > 0

    /** Measures an annotated text ahead on the provided executor, if there is one. */
    fun prewarm(
        text: AnnotatedString,
        style: TextStyle,
        fontResolver: FontFamily.Resolver,
        placeholders: List<*>?,
        composer: Composer,
        changed: Int,
    ) {
        val executor = composer.consume(executorLocal) ?: return
        if (!shouldPrefetch(text.length)) return
        val direction = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection)
        val density = composer.consume(androidx.compose.ui.platform.LocalDensity)
        executor.execute(PrefetchTask(style, direction, text.text, density, fontResolver))
    }
}

/** One ahead-of-time measurement of a text's paragraph (ParagraphIntrinsics). */
class PrefetchTask(
    val style: TextStyle,
    val direction: LayoutDirection,
    val text: String,
    val density: Density,
    val fontResolver: FontFamily.Resolver,
) : Runnable {
    override fun run() {
        ParagraphIntrinsics(
            text = text,
            style = resolveDefaults(style, direction),
            annotations = emptyList(),
            placeholders = emptyList(),
            density = density,
            fontFamilyResolver = fontResolver,
        ).maxIntrinsicWidth
    }
}
