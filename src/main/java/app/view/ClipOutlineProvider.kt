/*
 * Gives a view its outline by the mode fixed at construction: mode 0 covers the whole view with a
 * rectangle of zero alpha, mode 1 copies a rectangle the view holds, and any other mode takes the
 * shape from the view.
 */
package app.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import W.s_2
import m0.L0_2

class ClipOutlineProvider(val mode: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (mode) {
            0 -> {
                outline.setRect(
                    0,
                    0,
                    view.width,
                    view.height,
                )
                outline.alpha = 0f
            }
            1 -> {
                // When the view is another type or holds no rectangle, the outline is left as it
                // came in.
                val layerView = view as? s_2 ?: return
                val rect = layerView.m ?: return
                outline.set(rect)
            }
            else -> {
                val scrim = (view as L0_2).m
                outline.set(scrim.b()!!)
            }
        }
    }
}
