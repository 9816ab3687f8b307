@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package font

/* The font-resolution types ComposeLambda (kind 0, the paragraph's typeface lookup) names. */

/** The Compose font family resolver. */
typealias FontFamilyResolver = androidx.compose.ui.text.font.FontFamily.Resolver

/** A resolved typeface that never changes (Compose's TypefaceResult.Immutable). */
internal typealias ImmutableTypeface = androidx.compose.ui.text.font.TypefaceResult.Immutable
