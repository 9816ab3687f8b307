package x1

/* R8 name of Media3's ProgressiveMediaSource.Factory, as PosterStore.kt spells it. */
typealias o_2 = androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory
