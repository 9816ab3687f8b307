package composables

import androidx.compose.runtime.Composer
import app.aerial.ComposeHelpers.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The restart block of j1.box: runs it again with its saved arguments. */
fun BoxRestart(modifier: Modifier, alignment: Alignment, content: ContentLambda, changed: Int): (Composer, Int) -> Unit =
    { composer, _ -> j1.box(modifier, alignment, content, composer, updateChangedFlags(changed or 1)) }
