package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/* j1/ComposeHelpersKt.kt's names for the real Compose Modifier types (Kotlin callers only). */

typealias ModifierChain = Modifier

/** The empty Modifier (Modifier.Companion); its INSTANCE spelling is j1's extension. */
typealias EmptyModifier = Modifier.Companion

typealias ModifierNode = Modifier.Node

typealias BoxAlignment = Alignment
