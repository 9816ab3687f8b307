package app.semantics

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** The key FilmLambda sets a node's click action under: Compose's SemanticsActions.OnClick. */
object SemanticsProperties {
    @JvmField
    val ON_CLICK: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick
}
