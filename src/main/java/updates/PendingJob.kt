package updates

import android.content.Context
import android.content.Intent

/** What a watched install session does when Home is next in front (UpdateResult's DeferredTask). */
typealias SessionListener = Runnable

/**
 * The install session AerialUpdater watches ([AerialUpdater.pending]). A session that asks for
 * confirmation ([confirming]) is armed: its confirmation page covers Home, so Home pausing means
 * the page came up, and Home coming back without an answer resumes the watch. A [listener] waits
 * for Home: it runs at once when Home is in front, else when Home is next resumed.
 */
class PendingJob(
    @JvmField val context: Context,
    @JvmField val sessionId: Int,
    @JvmField val confirming: Boolean,
    listener: SessionListener?,
) {
    /** Gives the session up when no answer came in time (set by watchSession). */
    lateinit var check: SessionCheck

    /** Home pausing is taken as the confirmation page coming up. */
    @JvmField
    var armed = confirming

    /** Home is covered (by the confirmation page) since [pausedAt] (elapsed realtime). */
    @JvmField
    var paused = false

    @JvmField
    var pausedAt = 0L

    /** Run by MainActivity when Home is next resumed. */
    @JvmField
    var onResume: SessionListener? = listener

    /** The check came due while Home was covered: MainActivity runs it when Home is back. */
    @JvmField
    var checking = false

    /** The session [AerialUpdater.resume] takes up again. */
    val target: Int
        get() = sessionId

    init {
        if (listener != null && AerialUpdater.homeVisible) {
            AerialUpdater.handler.post {
                if (AerialUpdater.pending === this && onResume === listener) {
                    onResume = null
                    listener.run()
                }
            }
        }
    }
}

/**
 * The watch's time-out: no answer came from the session. While the confirmation page is up the
 * answer is awaited; while Home is covered otherwise the check waits for Home; then the session is
 * given up (AerialUpdater.abandonSession opens the installer instead).
 */
class SessionCheck(
    @JvmField val job: PendingJob,
    @JvmField val context: Context,
    @JvmField val sessionId: Int,
    @JvmField val message: String,
) : Runnable {
    override fun run() {
        if (AerialUpdater.pending !== job) return
        if (job.armed && job.paused) {
            job.checking = false
            return
        }
        if (!AerialUpdater.homeVisible) {
            job.checking = true
            return
        }
        job.checking = false
        AerialUpdater.abandonSession(context, sessionId, message)
    }
}

/**
 * UpdateResult's listener for a session waiting for confirmation: kind 0 opens the session's
 * confirmation page ([intent]) once Home is in front.
 */
class DeferredTask(
    @JvmField val sessionId: Int,
    @JvmField val kind: Int,
    @JvmField val context: Context,
    @JvmField val intent: Intent,
) : SessionListener {
    override fun run() {
        when (kind) {
            0 -> AerialUpdater.confirmSession(context, sessionId, intent)
            else -> throw IllegalStateException("DeferredTask kind $kind")
        }
    }
}
