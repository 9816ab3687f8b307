package backdrop

/**
 * What the idle home plays over its artwork: the film the current artwork was taken from and the
 * position in it (BackdropManager.getArtworkSource()), so the film picks up where the still was
 * made. HomeScreenKt builds one when idle mode starts with artwork present; AerialArtSource and
 * AerialFrameEffect read it.
 */
class AerialPlaylist(
    @JvmField val film: String,
    @JvmField val position: Long,
)
