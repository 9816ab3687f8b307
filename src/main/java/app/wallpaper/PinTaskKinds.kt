package app.wallpaper

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * The disposal callbacks that R8 merged into one class, chosen by [kind]. This is the built copy of
 * app/wallpaper/PinTask.java: that file stays pending because the same class also holds library
 * callbacks (kind 1: the saveable-state holder's registry removal; other kinds: AnimatedContent
 * forgetting a content key) which name the libraries' private classes and internal fields; the
 * libraries run their own copies of those. The app's kind below has the body of the Java file.
 */
class PinTask(
    @JvmField val owner: Any?,
    @JvmField val key: Any?,
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : DisposableEffectResult {

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            // The video wallpaper leaves the composition: its player is released.
            0 -> VideoWallpaperHelper.releaseVideo(
                owner as PlayerHolder,
                key as MutableState<ExoPlayer?>,
                value as MutableState<Boolean>,
            )
            else -> throw IllegalStateException("library kind $kind")
        }
    }
}
