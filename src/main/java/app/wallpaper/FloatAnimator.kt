package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.unit.IntSize
import app.launcher.AppEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class FloatAnimator(
    public val source: Float,
    public val id: MutableState<IntSize>,
    public val state: AppEntry?
) {
    suspend fun animate(scope: ProduceStateScope<Float>) {
        // nothing to compute until a size is known
        if (id.value.width <= 0 || id.value.height <= 0) return
        // The result is source times the shorter side; e.g. 0.1 with a 1080 by 1920 size gives
        // 108.
        scope.value = withContext(Dispatchers.Default) {
            val size = id.value
            source * minOf(size.width, size.height)
        }
    }
}
