package compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Compose UI helpers ComposeLambda calls. */
object ComposeExtensions {
    /** Composer.materialize(modifier) */
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /**
     * decorate(modifier): a one-argument Modifier step between the panel's size and its shadow
     * (ComposeLambda kind 1, the kids chooser's panel). Nothing in the code shows what it adds, so
     * it hands the modifier on unchanged.
     */
    fun decorate(modifier: Modifier): Modifier = modifier
}
