package lazylist

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.aerial.ComposeHelpers.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The restart block of j1.lazyColumn: runs it again with its saved arguments. */
fun ListRestart(
    modifier: Modifier, state: ListState, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal, flingBehavior: FlingBehavior, userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?, content: (Any?) -> Any?, changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    j1.lazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
        userScrollEnabled, overscrollEffect, content, composer, updateChangedFlags(changed or 1))
}
