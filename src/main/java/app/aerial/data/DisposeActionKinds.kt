package app.aerial.data

import androidx.compose.runtime.DisposableEffectResult
import app.wallpaper.PlayerHolder

/**
 * The app's kinds of the R8-merged DisposeAction (DisposeAction.java stays listed: its kinds 3,
 * 4 and 5 are library disposals that name private Compose/activity classes). One disposal
 * callback whose kind selects what is released; the target is cast to the type that kind expects.
 */
class DisposeAction(@JvmField val kind: Int, @JvmField val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // ActiveSessionsEffect: the now-playing card's session tracker stops listening.
            0 -> (target as MediaSessionTracker).release()
            // The singleton is cleared only if it still refers to this target, so a newer
            // instance set meanwhile survives (FrameHolder is app.wallpaper.PlayerHolder).
            2 -> if (PlayerHolder.instance === target as PlayerHolder?) PlayerHolder.instance = null
            // Kinds 1, 6, 7 and the rest release holders (SessionHolder, PlayerSlot,
            // PlayerHolder2.registration, PlayerTracker) that exist nowhere in the tree and that
            // nothing builds a DisposeAction for; 3, 4, 5 are the library disposals.
            else -> throw UnsupportedOperationException("DisposeAction kind $kind")
        }
    }
}
