package resume

import updates.AerialUpdater
import updates.PendingJob

/**
 * MainActivity's posted runnables, [kind] picks the body. Kind 7: Home came back soon after the
 * update's confirmation page covered it; 1.5 s later the watched session ([value], a PendingJob)
 * resumes if it is still the one watched, still paused and Home is still in front.
 */
class ResumeTask(@JvmField val kind: Int, @JvmField val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val job = value as PendingJob
                if (AerialUpdater.pending === job && job.paused && AerialUpdater.homeVisible) {
                    AerialUpdater.resume(job.target)
                }
            }
            else -> throw IllegalStateException("ResumeTask kind $kind")
        }
    }
}
