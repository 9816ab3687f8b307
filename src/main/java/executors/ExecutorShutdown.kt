package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/** ExecutorService.close() for API levels before Java 19: shut down and wait until it has terminated. */
object ExecutorShutdown {
    fun close(executor: ExecutorService) {
        if (executor.isTerminated) return
        executor.shutdown()
        var interrupted = false
        while (!executor.isTerminated) {
            try {
                executor.awaitTermination(1L, TimeUnit.DAYS)
            } catch (e: InterruptedException) {
                if (!interrupted) {
                    executor.shutdownNow()
                    interrupted = true
                }
            }
        }
        if (interrupted) Thread.currentThread().interrupt()
    }
}
