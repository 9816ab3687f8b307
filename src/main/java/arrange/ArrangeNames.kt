package arrange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.MeasurePolicy

/* j1/ComposeHelpersKt.kt's names for real foundation-layout types (Kotlin callers only). */

typealias Padding = PaddingValues

typealias VerticalSpacing = Arrangement.Vertical

/**
 * Spacer's measure policy (foundation-layout's SpacerMeasurePolicy, file-private there): the
 * fixed size of the constraints, else zero; places nothing.
 */
object SpacerPolicy {
    val INSTANCE: MeasurePolicy = MeasurePolicy { _, constraints ->
        layout(
            if (constraints.hasFixedWidth) constraints.maxWidth else 0,
            if (constraints.hasFixedHeight) constraints.maxHeight else 0,
        ) {}
    }
}
