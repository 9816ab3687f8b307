package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** The key FilmLambda marks a disabled node with: Compose's SemanticsProperties.Disabled. */
object BackCallbackBase {
    @JvmField
    val DISABLED: SemanticsPropertyKey<Unit> = androidx.compose.ui.semantics.SemanticsProperties.Disabled
}
