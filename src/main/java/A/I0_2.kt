package A

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.home.Idle
import app.wallpaper.PlayerHolder
import app.wallpaper.PlayerHolder2

/**
 * One-argument lambdas on one captured value, kind picks the body: 0 (the one-argument
 * constructor) a bundle extra as key=value for OneTouchPlay's log line, 8 the status row's layer
 * (shown only while the home has Idle focus), 9 the dispose of the home's film holder
 * (PlayerHolder2: stops its player), 10 the home's video-wallpaper holder made PlayerHolder.instance
 * (the sent-video saver goes on from its film) until the first commit's DisposeAction 2 clears it,
 * 12 the arrow indicator's drawing (a chevron across the canvas; its layer flips it).
 */
class I0_2(@JvmField val kind: Int, @JvmField val captured: Any?) : (Any?) -> Any? {
    constructor(extras: Bundle) : this(0, extras)

    override fun invoke(p: Any?): Any? = when (kind) {
        @Suppress("DEPRECATION")
        0 -> p.toString() + "=" + (captured as Bundle).get(p as String)
        8 -> {
            (p as GraphicsLayerScope).alpha = if (captured == Idle) 1f else 0f
            Unit
        }
        9 -> {
            val film = captured as PlayerHolder2
            object : DisposableEffectResult {
                override fun dispose() = film.release()
            }
        }
        10 -> {
            PlayerHolder.instance = captured as PlayerHolder
            app.aerial.data.DisposeAction(2, captured)
        }
        12 -> {
            val scope = p as DrawScope
            val w = scope.size.width
            val h = scope.size.height
            val arrow = Path().apply {
                moveTo(w * 0.3f, h * 0.15f)
                lineTo(w * 0.7f, h * 0.5f)
                lineTo(w * 0.3f, h * 0.85f)
            }
            scope.drawPath(arrow, Color.White, style = androidx.compose.ui.graphics.drawscope.Stroke(width = w * 0.12f))
            Unit
        }
        else -> throw IllegalStateException("A.I0_2 kind $kind")
    }
}
