@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.aerial

import aerial.mitv.DispatchTask
import android.media.tv.TvView
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.home.AppsViewModel
import app.launcher.AppEntry
import app.wallpaper.CleanupAction
import kotlin.math.roundToInt

/**
 * The one-argument lambdas that R8 merged into one class, chosen by [mode]; state and extra are the
 * captured values. This is the built copy of app/aerial/CaptureLambda.java: that file stays pending
 * because the same class also holds library lambdas (Compose text, animation, gesture and layout
 * internals, coroutine and Media3 helpers) which name the libraries' private classes and fields;
 * the libraries run their own copies of those. The kinds the app builds (7, 8, 9 and 12) have the
 * bodies of the Java file. Like the Java class it is a raw Function1 to Java (o3.c_2).
 */
class CaptureLambda(
    @JvmField val state: Any?,
    @JvmField val mode: Int,
    @JvmField val extra: Any?,
) : o3.c_2 {

    @Suppress("UNCHECKED_CAST")
    override fun a(value: Any?): Any? {
        when (mode) {
            // A tap on the home screen while an app is being moved (extra is the latest moving
            // app) ends the move. The Java names the two states selectedItem and selectedDetail;
            // on AppsViewModel they are the moving app (rowApp) and its folder, the pair a Home
            // press clears.
            7 -> {
                val model = state as AppsViewModel
                val textState = extra as State<String?>
                if (textState.value != null) {
                    model.rowApp.value = null
                    model.selectedFolder.value = null
                }
            }
            // An app's art: the loaded image, or the tile's own picture until one has loaded,
            // fills the canvas (size rounded per axis); the overlay sits in its bounds, which are
            // fractions of the canvas.
            8 -> {
                val app = state as AppEntry
                val imageState = extra as State<ImageBitmap?>
                val canvas = value as DrawScope
                val image = imageState.value
                val tile = app.art
                canvas.drawImage(
                    image ?: tile.image,
                    dstSize = IntSize(canvas.size.width.roundToInt(), canvas.size.height.roundToInt()),
                    filterQuality = FilterQuality.Medium,
                )
                val overlay = tile.overlay
                if (overlay != null) {
                    val bounds = tile.bounds
                    val left = bounds.left
                    val top = bounds.top
                    // On 1920 x 1080 with bounds 0.25, 0.5, 0.75, 1.0, the overlay sits at
                    // (480, 540) and is 960 x 540.
                    val overlayOffset = IntOffset(
                        (canvas.size.width * left).roundToInt(),
                        (canvas.size.height * top).roundToInt(),
                    )
                    val widthFraction = bounds.right - bounds.left
                    val overlayWidth = (canvas.size.width * widthFraction).roundToInt()
                    val heightFraction = bounds.bottom - top
                    canvas.drawImage(
                        overlay,
                        dstOffset = overlayOffset,
                        dstSize = IntSize(overlayWidth, (canvas.size.height * heightFraction).roundToInt()),
                        filterQuality = FilterQuality.Medium,
                    )
                }
            }
            // The TvView's update: the tag ties the view to one channel and counter pair. Reset and
            // the 800 ms delayed tune only happen when that pair changes, so repeated calls with the
            // same values do not restart playback.
            9 -> {
                val channel = state as String?
                val counter = extra as MutableIntState
                val view = value as TvView
                val tag = channel + "#" + counter.intValue
                if (view.tag != tag) {
                    view.tag = tag
                    view.reset()
                    view.postDelayed(DispatchTask(view, tag, channel, 2), 800L)
                }
            }
            // The tile wobble's effect: the animation joins the infinite transition, which is
            // marked to refresh its children; the returned action takes it off again.
            12 -> {
                val owner = state as InfiniteTransition
                val listener = extra as InfiniteTransition.TransitionAnimationState<*, *>
                owner.addAnimation(listener)
                return CleanupAction(owner, 2, listener)
            }
            // Kinds 2 to 6, 10, 11 and 29 look like the app's own lambdas (film frame reader, text
            // shadow cache, battery receiver, focus callbacks), but no file builds them and the
            // types they capture are absent; the rest are the library lambdas named above.
            else -> throw IllegalStateException("library kind $mode")
        }
        return Unit
    }
}
