@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.flow2

/* The typeface lookup's types under their R8 names (PressableRenderer kind 0), all real Compose text types. */

/** FontFamily.Resolver; b(...) = resolve with the style and synthesis as Ints. */
typealias l_2 = androidx.compose.ui.text.font.FontFamily.Resolver

typealias w_2 = androidx.compose.ui.text.font.FontWeight

/** FontStyle; a = its Int value. */
typealias q_2 = androidx.compose.ui.text.font.FontStyle

/** FontSynthesis; a = its Int value. */
typealias r_2 = androidx.compose.ui.text.font.FontSynthesis

/** The resolver's answer: a state holding the typeface. */
typealias I_2 = androidx.compose.runtime.State<Any>

/** An answer that never changes (TypefaceResult.Immutable); i = its typeface. */
typealias H_2 = androidx.compose.ui.text.font.TypefaceResult.Immutable
