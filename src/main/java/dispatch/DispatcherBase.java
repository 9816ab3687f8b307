/*
 * Base for executor-backed dispatchers that push every runnable onto the CoroutineScheduler in
 * queue, with both flags false for dispatch and only the last flag true for dispatchYield.
 * Subclasses must set queue before the first dispatch.
 */
package dispatch;

import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public abstract class DispatcherBase extends ExecutorCoroutineDispatcher {

   public CoroutineScheduler queue;

   @Override
   public final void dispatch(CoroutineContext context, Runnable runnable) {
      this.queue.dispatch(runnable, false, false);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable runnable) {
      this.queue.dispatch(runnable, false, true);
   }
}
