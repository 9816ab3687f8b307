@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.flow2

/*
 * The font-list loader (StateCollector = Compose text's AsyncFontListLoader) under the names its
 * constructor takes: the typeface request, the async typeface cache, the loader's result and the
 * platform font loader, all the real Compose text types.
 */

typealias Settings = androidx.compose.ui.text.font.TypefaceRequest

typealias Transform = androidx.compose.ui.text.font.AsyncTypefaceCache

/** The finished load: the typeface (value) and whether it may be cached (cacheable). */
typealias DisplayUtils = androidx.compose.ui.text.font.TypefaceResult.Immutable

typealias FontLoaderAdapter = androidx.compose.ui.text.font.PlatformFontLoader
