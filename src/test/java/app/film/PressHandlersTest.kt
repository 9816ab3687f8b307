package app.film

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.runBlocking
import o.Y_2
import org.junit.Assert.assertFalse
import org.junit.Test

/** The press handlers of a tile (pressFlagHandler) and of a pressable button (pressIndicatorHandler). */
class PressHandlersTest {
    /** A press that is cancelled, say by a drag into a scroll, ends the pressed look as a release does. */
    @Test
    fun aCancelledPressIsNoLongerShownPressed() = runBlocking {
        val tilePressed = mutableStateOf(false)
        val tilePress = Y_2(Density(1f))
        tilePress.reset()
        tilePress.cancel()
        pressFlagHandler(tilePressed)(tilePress, Offset.Zero)
        assertFalse(tilePressed.value)

        val button = GlassState()
        val buttonPress = Y_2(Density(1f))
        buttonPress.reset()
        buttonPress.cancel()
        pressIndicatorHandler(button)(buttonPress, Offset.Zero)
        assertFalse(button.isActive())
    }
}
