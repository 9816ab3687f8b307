package basictext

import androidx.compose.ui.layout.MeasurePolicy

/** BasicText's layout policy: takes the largest size the constraints allow, places nothing. */
object EmptyPolicy {
    val INSTANCE = MeasurePolicy { _, constraints -> layout(constraints.maxWidth, constraints.maxHeight) {} }
}
