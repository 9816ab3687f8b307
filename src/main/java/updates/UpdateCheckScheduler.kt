package updates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Runs the update check: [fetch] gets the latest version, [store] keeps it with the time of the
 * check, [lastChecked] gives the time of the last stored check and [logger] writes a line. A check
 * is due [schedule]'s delay after the last one (at once when forced, or, for a network request,
 * when the last check failed) and runs only while Home is in front ([active]); MainActivity sets
 * it on resume and pause and calls [apply] (it is AerialUpdater's `channel`).
 */
class UpdateCheckScheduler(
    private val scope: CoroutineScope,
    private val lastChecked: () -> Any?,
    private val fetch: suspend () -> String,
    private val store: (String, Long) -> Any?,
    private val logger: (String) -> Any?,
) {
    /** Home is in front. */
    @Volatile
    var active = false

    /** When the requested check is due (wall clock), null with none requested. */
    private var dueAt: Long? = null
    private var reason = ""
    private var lastFailed = false
    private var job: Job? = null
    private var fetching = false

    /** The scheduler's state for the diagnostic report. */
    var statusText = "no check requested"
        private set

    fun schedule(forced: Boolean, delay: Long, network: Boolean, why: String) {
        if (fetching) {
            log("$why: a check is under way")
            return
        }
        val now = System.currentTimeMillis()
        val due = if (forced || (network && lastFailed)) now else (lastChecked() as Long) + delay
        val earlier = dueAt
        if (earlier != null && earlier <= due) return
        dueAt = due
        reason = why
        statusText = "check ($why) due in ${maxOf(0L, due - now) / 1000} s"
        job?.cancel()
        job = null
        apply()
    }

    /** Starts the due check while Home is in front; holds it back while Home is covered. */
    fun apply() {
        val due = dueAt ?: return
        if (!active) {
            if (!fetching) {
                job?.cancel()
                job = null
            }
            return
        }
        if (job?.isActive == true) return
        job = scope.launch {
            val wait = due - System.currentTimeMillis()
            if (wait > 0L) delay(wait)
            check()
        }
    }

    fun log(message: String) {
        logger(message)
    }

    private suspend fun check() {
        val why = reason
        fetching = true
        try {
            val latest = withContext(Dispatchers.IO) { fetch() }
            val at = System.currentTimeMillis()
            store(latest, at)
            lastFailed = false
            statusText = "checked ($why): $latest"
            log("$why: latest $latest")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            lastFailed = true
            statusText = "check ($why) failed: ${e.javaClass.simpleName}"
            log("$why: failed (${e.javaClass.simpleName}: ${e.message})")
        } finally {
            fetching = false
            dueAt = null
        }
    }
}
