package app.aerial

/**
 * The channels AppsViewModel loads lazily (AppsViewModel.channels). This build knows of no channel
 * source, so the list is empty.
 */
object AerialChannels {
    fun load(): List<Any> = emptyList()
}
