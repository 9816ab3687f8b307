package app.ui

/** A URL's QR code as the picture settings' BitmapLoader kinds 0, 1 and 3 make (UrlCodeRenderer). */
typealias UrlCode = androidx.compose.ui.graphics.ImageBitmap
