package app.schedule

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** When the day's pictures are on air. */
object Schedule {
    private const val DAY_MS = 24L * 60 * 60 * 1000

    /**
     * True while one of the pictures is on air at [now]: its start (Bing's fullstartdate,
     * yyyyMMddHHmm in UTC) has passed and its day has not ended. Blank or unreadable starts count
     * for nothing.
     */
    fun isAiring(starts: List<String>, now: Long): Boolean {
        val format = SimpleDateFormat("yyyyMMddHHmm", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            isLenient = false
        }
        return starts.any { start ->
            val at = runCatching { format.parse(start)?.time }.getOrNull() ?: return@any false
            now >= at && now < at + DAY_MS
        }
    }
}
