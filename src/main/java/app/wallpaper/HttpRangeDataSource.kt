/*
 * Gives Android's MediaDataSource a remote file, read in 524288-byte (512 KiB) blocks through HTTP
 * Range requests. The constructor fetches block 0 at once, which caches it and reads the total
 * size from Content-Range, so construction does network I/O and throws IOException on failure.
 * readAt maps each position to a block, takes the block from the cache or fetches it, and copies
 * across block boundaries. readAt and close lock the instance, so fetches run one at a time.
 */
package app.wallpaper

import android.media.MediaDataSource
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpRangeDataSource(private val url: String) : MediaDataSource() {
    /**
     * Block bytes keyed by block index; declared before init, which runs in textual order and puts
     * block 0 here.
     */
    private val cache = BoundedLinkedCache<Long, ByteArray?>(8, 0.75f, true, 1)

    @Throws(IOException::class)
    private fun fetchChunk(i: Long): Pair<ByteArray, Long> {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.apply {
                connectTimeout = 8000
                readTimeout = 8000
                // Inclusive byte range; for i = 2 this asks for bytes=1048576-1572863.
                setRequestProperty(
                    "Range",
                    "bytes=" + (i * 524288L) + "-" + (((i + 1) * 524288L) - 1)
                )
            }
            // Any status other than 206 Partial Content is rejected, including a 200 reply
            // carrying the whole body.
            if (connection.responseCode != 206) {
                throw IOException("HTTP ${connection.responseCode}")
            }
            val headerField = connection.getHeaderField("Content-Range")
            // total length is the part after the last '/' of the Content-Range header
            val longValue = headerField?.let {
                // "bytes 0-524287/3000000" gives 3000000; a missing header or a non-numeric total
                // such as "*" throws "no length".
                it.substringAfterLast('/').toLongOrNull()
            } ?: throw IOException("no length")
            val bytes = connection.inputStream.use { it.readBytes() }
            return Pair(bytes, longValue)
        } finally {
            // Runs on success and on every exception above, so the connection never outlives the
            // call.
            connection.disconnect()
        }
    }

    private val size: Long

    init {
        val f = fetchChunk(0L)
        cache.put(0L, f.first)
        size = f.second
    }

    @Synchronized
    override fun close() {
        cache.clear()
    }

    override fun getSize() = size

    override fun readAt(pos: Long, buf: ByteArray, off: Int, len: Int): Int {
        return synchronized(this) {
            // A read starting at or past the end returns -1, the end-of-stream value of
            // MediaDataSource.
            if (pos >= size) return -1
            var o = 0
            while (o < len) {
                val position = pos + o
                if (position >= size) break

                // Position 600000 falls in block 1, at offset 600000 - 524288 = 75712.
                val i = position / 524288L
                val bytes = cache[i] ?: fetchChunk(i).first.also {
                    cache.put(i, it)
                }

                val start = (position - i * 524288L).toInt()
                // Stops if the block returned is shorter than the offset needs, instead of reading
                // out of its bounds.
                if (start >= bytes.size) break

                // Takes whichever is smaller: the bytes still requested or the bytes left in this
                // block. A long read spans blocks this way.
                val count = minOf(len - o, bytes.size - start)

                System.arraycopy(bytes, start, buf, off + o, count)
                o += count
            }
            // A short count is returned when the file ends before len bytes are copied.
            if (o == 0) -1 else o
        }
    }
}
