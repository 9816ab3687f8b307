package scatter

/** The real androidx.collection MutableScatterMap (Crossfade's content per state). */
typealias ObjectMap = androidx.collection.MutableScatterMap<Any?, Any?>
