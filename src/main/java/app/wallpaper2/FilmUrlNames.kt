package app.wallpaper2

// BitmapLoader's names for the film quality enum and the film-URL helper.
typealias FilmQuality = AerialEnvironment
typealias FilmUrls = PosterStore

