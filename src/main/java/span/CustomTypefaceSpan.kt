@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package span

import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import androidx.compose.ui.text.android.style.TypefaceSpan

/**
 * The span class R8 merged from Compose's text spans, built as `CustomTypefaceSpan(kind, value)`.
 * Kind 1, the only kind any caller builds (ComposeLambda kind 0), is Compose's typeface span.
 */
@Suppress("UNUSED_PARAMETER")
fun CustomTypefaceSpan(kind: Int, typeface: Typeface): MetricAffectingSpan = TypefaceSpan(typeface)
