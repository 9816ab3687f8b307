package T

/** Kotlin callers name the image type by this short name. */
typealias h_2 = androidx.compose.ui.graphics.ImageBitmap
