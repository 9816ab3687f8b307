/*
 * Gathers Compose UI's font family resolver, layout direction and density composition locals onto
 * one object, each the library's own local.
 */
package locals

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection

/** The Compose UI composition locals j1/ComposeHelpersKt.kt consumes. */
object UiLocals {
    val fontFamilyResolver = LocalFontFamilyResolver
    val layoutDirection = LocalLayoutDirection
    val density = LocalDensity
}
