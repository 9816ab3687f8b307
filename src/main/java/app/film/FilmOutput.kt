package app.film

/**
 * The wallpaper film's queue hand-off: FilmLambda's film-queueing form (player, quality, legacy),
 * which adds a film to the player's list and seeks to it.
 */
typealias FilmOutput = FilmLambda
