package playback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Where the films come from. */
sealed interface Source

/** The live stream; it never runs out, so it is never checked for films. */
object LiveSource : Source

/** The films of one category. */
class CategorySource(val category: String) : Source

/** The films of one collection. */
class CollectionSource(val collection: String) : Source

/** The notice shown when the chosen source has nothing to play. */
object NothingToPlay

/**
 * The player's chosen source, its library of films by category or collection name, and the notice
 * shown over the player (null for none).
 */
class PlaybackModel(private val source: Source, private val library: Map<String, Collection<*>>) {
    val notice: MutableState<Any?> = mutableStateOf(null)

    fun source(): Source = source

    fun library(): Map<String, Collection<*>> = library
}
