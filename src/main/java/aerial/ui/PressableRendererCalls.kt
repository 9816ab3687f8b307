@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package aerial.ui

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import runtime.TypefaceTracker

/* Members PressableRenderer's typeface lookup (kind 0) calls by their R8 letters, each the real Compose member. */

/** AndroidParagraphIntrinsics.fontFamilyResolver */
internal val AndroidParagraphIntrinsics.m: FontFamily.Resolver
    get() = fontFamilyResolver

/** AndroidParagraphIntrinsics.resolvedTypefaces (a private field in Compose, no accessor). */
internal var AndroidParagraphIntrinsics.r: TypefaceTracker?
    get() = resolvedField.get(this)?.let { TypefaceTracker(it) }
    set(value) = resolvedField.set(this, value?.node)

private val resolvedField =
    AndroidParagraphIntrinsics::class.java.getDeclaredField("resolvedTypefaces").apply { isAccessible = true }

/** FontFamily.Resolver.resolve(family, weight, style, synthesis), style and synthesis as their Int values. */
internal fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))

/** FontStyle's Int value. */
internal val FontStyle.a: Int
    get() = value

/** FontSynthesis's Int value. */
internal val FontSynthesis.a: Int
    get() = value

/** TypefaceResult.Immutable's typeface. */
internal val TypefaceResult.Immutable.i: Any
    get() = value

/** The tracked node's first typeface. */
internal val TypefaceTracker.j: Any
    get() = initial
