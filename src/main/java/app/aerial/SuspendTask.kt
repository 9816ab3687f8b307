package app.aerial

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambdas under the callers' name, one per [kind].
 * Kind 1: hands each value to the FlowCollector [target] (the emit step SuspendStep kind 1 runs
 * in the collector's own context).
 */
class SuspendTask(
    private val target: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /** Kind 7's player (FilmSupport.showFilmPlayer: SuspendTask(steps, player, null, 7)). */
    private var player: Any? = null

    constructor(steps: Any?, player: Any?, completion: Continuation<*>?, kind: Int) : this(steps, completion, kind) {
        this.player = player
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        1 -> (target as FlowCollector<Any?>).emit(value)
        7 -> (target as kotlinx.coroutines.flow.SharedFlow<Any?>).collect { step ->
            // FilmSupport.showFilmPlayer's steps, read as FilmListCollector reads the same flow for
            // the screensaver: a negative value skips to the next film (needs two or more). This
            // player has no film list to insert from, so other values change nothing.
            val film = player as androidx.media3.common.Player
            if ((step as Int) < 0 && film.mediaItemCount >= 2) film.seekToNext()
        }
        else -> throw IllegalStateException("SuspendTask kind $kind")
    }
}
