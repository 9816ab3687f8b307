package app.home

/** The player's BasePlayer side as the page poller names it (FilmSupport casts to it too). */
typealias Controllable = androidx.media3.common.BasePlayer
