// Java (FilmSupport, PlayerListener ...) reads and writes these on the class WallpaperKt.
@file:JvmName("WallpaperKt")

package app.wallpaper

import java.io.File

/**
 * True when copying a frame off the film surface was marked slow on this firmware
 * (FilmSupport.initialize reads the wallpaper_frames mark).
 */
@JvmField
var copySlow = false

/**
 * Whether copying a frame off the film surface works: null until known, FALSE once this firmware
 * is marked slow or crashed inside a copy (FilmSupport.initialize).
 */
@JvmField
var copyOk: Boolean? = null

/**
 * Whether [file] contains [text] (as bytes in the platform's 8-bit form): the codec lists are
 * scanned for a decoder name, the media libraries for an extractor's name. The file is read in
 * blocks, each carrying over the tail of the previous one so a match across blocks is found. A
 * file that cannot be read throws (the callers decide what that means).
 */
fun fileContains(file: File, text: String): Boolean {
    val needle = text.toByteArray(Charsets.ISO_8859_1)
    if (needle.isEmpty()) return true
    val block = ByteArray(64 * 1024)
    var carry = ByteArray(0)
    file.inputStream().use { input ->
        while (true) {
            val read = input.read(block)
            if (read < 0) return false
            val window = carry + block.copyOf(read)
            if (indexOf(window, needle) >= 0) return true
            val keep = minOf(needle.size - 1, window.size)
            carry = window.copyOfRange(window.size - keep, window.size)
        }
    }
}

private fun indexOf(haystack: ByteArray, needle: ByteArray): Int {
    val last = haystack.size - needle.size
    var i = 0
    while (i <= last) {
        var j = 0
        while (j < needle.size && haystack[i + j] == needle[j]) j++
        if (j == needle.size) return i
        i++
    }
    return -1
}

/**
 * Read (and dropped) by TransformMapper kind 22 when it runs; nothing in the app counts into it,
 * so it stays 0.
 */
@JvmField
var consecutiveMisses = 0

/**
 * Read (and dropped) by RemoteServiceAction kind 0 just before it asks isStillGlassNeeded: the
 * read only makes sure this class is set up first. Nothing in the app writes it, so it stays 0.
 */
@JvmField
var initToken = 0
