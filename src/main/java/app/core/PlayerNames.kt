package app.core

/** The film player as the page poller names it: the real Media3 Player. */
typealias Player = androidx.media3.common.Player

/** The ExoPlayer instance FilmSupport builds (PlayerBuilder.build()), read for its position. */
typealias AudioSessionManager = androidx.media3.exoplayer.ExoPlayer
