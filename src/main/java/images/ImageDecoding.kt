package images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

/** Decodes the stream [open] gives; null when it gives none or the bytes are not a picture. */
fun decodeBitmap(open: () -> InputStream?): Bitmap? = open()?.use { BitmapFactory.decodeStream(it) }
