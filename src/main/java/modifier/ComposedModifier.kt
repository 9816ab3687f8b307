package modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Modifier.composed(factory) under the name LiquidGlass builds it by
 * (`modifier.then(new ComposedModifier(factory))`): every Modifier member is handed to the real
 * composed modifier, so materialize finds it and runs [factory] (a composable Modifier.() -> Modifier).
 */
@Suppress("UNCHECKED_CAST")
class ComposedModifier(factory: kotlin.jvm.functions.Function3<*, *, *, *>) :
    Modifier by Modifier.composed(factory = factory as @Composable Modifier.() -> Modifier)
