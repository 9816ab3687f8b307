package node

/** The Compose Modifier under the name ComposeLambda casts to. */
typealias NodeModifier = androidx.compose.ui.Modifier
