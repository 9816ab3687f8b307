package aerial.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import aerial.model.MediaItem
import ui.ColorValues

/** The item card's thumbnail (PressableRenderer kind 1). */
object Thumbnails {
    /**
     * thumbnail(item, active, modifier): the picture above the item's title, in [modifier]'s size.
     * Nothing in the code says where an item's picture comes from, so it is placeholder art: one
     * solid rounded box, the same whether or not the card is [active].
     */
    fun thumbnail(item: MediaItem, active: State<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier.background(Color(ColorValues.surface.toULong()), RoundedCornerShape(8.dp)))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
