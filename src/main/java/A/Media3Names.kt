package A

/* R8 name of Media3's DefaultHttpDataSource.Factory, as PosterStore.kt spells it. */
typealias o0_2 = androidx.media3.datasource.DefaultHttpDataSource.Factory
