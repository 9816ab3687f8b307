package m1

/* R8 name of Media3's StandaloneDatabaseProvider, as PosterStore.kt spells it. */
typealias a_2 = androidx.media3.database.StandaloneDatabaseProvider
