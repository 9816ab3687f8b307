package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The panel modifiers SchedulePanels uses. */
object PanelModifiers {
    /** A card behind a group of rows: the colour (packed) on a shape rounded by cornerDp. */
    @JvmStatic
    fun card(modifier: Modifier, color: Long, cornerDp: Int): Modifier =
        modifier.background(Color(color.toULong()), RoundedCornerShape(cornerDp.dp))
}
