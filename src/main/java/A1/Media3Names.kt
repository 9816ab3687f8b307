package A1

/* R8 name of Media3's DefaultLoadErrorHandlingPolicy, as PosterStore.kt spells it. */
typealias i_2 = androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
