package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream
import java.nio.ByteOrder

/**
 * The EXIF reader decodeSampledBitmap uses (androidx ExifInterface): attribute(tag) is the tag's
 * value, or null when the image has none; its intValue(byteOrder) is the value as an int.
 */
class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    /** The byte order the values are read in; ExifInterface applies it itself. */
    val byteOrder: ByteOrder? = null

    fun attribute(tag: String): Attribute? = exif.getAttribute(tag)?.let { Attribute(it) }

    class Attribute(private val value: String) {
        fun intValue(byteOrder: ByteOrder?): Int = value.trim().toInt()
    }
}
