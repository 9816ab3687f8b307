package l

/* R8 name of Media3's CacheDataSink.Factory, as PosterStore.kt spells it. */
typealias k0_2 = androidx.media3.datasource.cache.CacheDataSink.Factory
