package app.wallpaper

import android.os.Looper
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The ambient layer's watchdog (ScreensaverWatchdog) as the home runs it, as the LaunchedEffect
 * block HomeScreenKt builds (AmbientRevealEffect kind 0), on the main looper's clock.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensaverWatchdogTest {
    /** The dismissed flag 11 s after the effect starts with the layer [mayShow] and the progress at [progress]. */
    @Suppress("UNCHECKED_CAST")
    private fun dismissedAfter11s(mayShow: Boolean, progress: Float): Boolean {
        val dismissed: MutableState<Boolean> = mutableStateOf(false)
        val effect = AmbientRevealEffect(mayShow, Animatable(progress), dismissed, null, 0) as suspend CoroutineScope.() -> Unit
        val job = CoroutineScope(Dispatchers.Main).launch(block = effect)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        job.cancel()
        return dismissed.value
    }

    @Test
    fun theAmbientLayerIsDismissedWhenTheWallpaperFilmDoesNotMoveWithinTenSeconds() {
        assertTrue("the progress stayed at 0", dismissedAfter11s(true, 0f))
        assertFalse("the progress is past 0.99", dismissedAfter11s(true, 1f))
        assertFalse("the layer may not show", dismissedAfter11s(false, 0f))
    }
}
