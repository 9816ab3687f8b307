package graphics

import androidx.compose.ui.graphics.AndroidPath

/** The Compose Path (Android implementation) under the name the callers use. */
typealias Painter2 = AndroidPath

/** A new empty path. */
fun createPath(): Painter2 = AndroidPath()

/** The android.graphics.Path behind the Compose path. */
val AndroidPath.path: android.graphics.Path
    get() = internalPath
