package androidx.compose.foundation.layout

/** BoxWithConstraintsScope under its R8 name, for Kotlin callers (b/c/d = align/maxHeight/maxWidth, as HomeScreenKt reads them). */
typealias c_2 = BoxWithConstraintsScope
