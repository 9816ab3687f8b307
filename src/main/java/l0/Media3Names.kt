package l0

/* R8 name of Media3's CacheDataSource.Factory, as PosterStore.kt spells it. */
typealias Z_2 = androidx.media3.datasource.cache.CacheDataSource.Factory
