package q1

/* R8 names of Media3's player classes, as PosterStore.kt spells them: each is the real class. */
typealias E_2 = androidx.media3.exoplayer.ExoPlayer
typealias o_2 = androidx.media3.exoplayer.ExoPlayer.Builder
