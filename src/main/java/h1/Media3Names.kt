package h1

/* R8 names of Media3's common classes, as PosterStore.kt spells them: each is the real class. */
typealias y_2 = androidx.media3.common.MediaItem
typealias F_2 = androidx.media3.common.ParserException
