package composables

import androidx.compose.runtime.Composer

/** A composable content block taking its scope (BoxWithConstraintsScope, Crossfade's state ...). */
typealias ContentLambda = (Any?, Composer, Int) -> Unit
