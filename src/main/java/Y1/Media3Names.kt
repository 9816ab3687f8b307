package Y1

/* R8 name of Media3's MP4 extractor, as PosterStore.kt spells it. */
typealias o_2 = androidx.media3.extractor.mp4.Mp4Extractor
