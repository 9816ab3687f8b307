package modifier

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion) under the name ComposeLambda imports. */
object EmptyModifier {
    val instance: Modifier = Modifier
}
