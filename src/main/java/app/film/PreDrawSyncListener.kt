package app.film

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.film.MirrorView as SurfaceHostView

/**
 * Before each draw, moves and resizes the host's surface view so that it matches
 * the host's size and its location in the window.
 */
internal class PreDrawSyncListener(
    private val host: SurfaceHostView,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Fills the host's own array, so no new array is allocated on each frame.
        host.getLocationInWindow(host.locationInWindow)
        val surface = host.surface
        val lp = surface.layoutParams as FrameLayout.LayoutParams
        val left = host.locationInWindow[0]
        val top = host.locationInWindow[1]
        // Assigning layoutParams requests a layout, so it is done only when the size or position
        // actually changed.
        if (lp.width != host.width || lp.height != host.height ||
            lp.leftMargin != left || lp.topMargin != top
        ) {
            lp.width = host.width
            lp.height = host.height
            lp.leftMargin = left
            lp.topMargin = top
            surface.layoutParams = lp
        }
        // True lets this draw go ahead.
        return true
    }
}

// MirrorView keeps its window location in `location`.
private val SurfaceHostView.locationInWindow: IntArray get() = location
