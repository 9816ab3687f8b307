package modifiers

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion) as ComposeLambda's call hands it out. */
object ModifierFactory {
    fun defaultModifier(): Modifier = Modifier
}
