package backdrop

/** One aerial film of the home backdrop: its [id] and the [url] it streams from (null if none). */
data class AerialVideo(val id: String, val url: String?)
