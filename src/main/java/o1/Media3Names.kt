package o1

/* R8 names of Media3's cache classes, as PosterStore.kt spells them: each is the real class. */
typealias s_2 = androidx.media3.datasource.cache.SimpleCache
typealias c_2 = androidx.media3.datasource.cache.Cache.CacheException
