@file:JvmName("EntryTiles")

package content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.launcher.AppEntry
import app.wallpaper.AppMenus
import ui.TextStyles

/**
 * One app of the hidden-apps chooser (AnimatedChoiceContent's rows of four): the app's art
 * (AppMenus.AppItem, its border following the pressable's active flag) over its label, sized as
 * the app's other tile content (app.film.PressableContent: 112 x 63 dp art, a one-line label at the
 * art's width).
 */
@Composable
fun EntryTile(entry: AppEntry, active: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        AppMenus.AppItem(entry, active, Modifier.size(112.dp, 63.dp), currentComposer, 0)
        Spacer(Modifier.height(5.dp))
        BasicText(
            entry.label,
            modifier = Modifier.width(112.dp),
            style = TextStyles.bodySmall,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
