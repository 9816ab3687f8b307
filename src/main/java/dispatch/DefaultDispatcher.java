/*
 * Sends every coroutine task to the shared DefaultScheduler tagged with TasksKt.BlockingContext.
 * dispatchYield differs only in passing true as the last argument, the fairness flag.
 * limitedParallelism wraps this dispatcher in a LimitedDispatcher unless the requested limit
 * reaches the pool maximum.
 */
package dispatch;

import kotlinx.coroutines.scheduling.TasksKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import util.FlowHelper;
import kotlinx.coroutines.internal.LimitedDispatcher;

public final class DefaultDispatcher extends CoroutineDispatcher {

   /**
    * The shared instance IoDispatcher limits at class load.
    */
   public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

   @Override
   public final void dispatch(CoroutineContext context, Runnable runnable) {
      DefaultScheduler dispatcher = DefaultScheduler.INSTANCE;
      dispatcher.dispatchWithContext$kotlinx_coroutines_core(runnable, TasksKt.BlockingContext, false);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable runnable) {
      DefaultScheduler dispatcher = DefaultScheduler.INSTANCE;
      dispatcher.dispatchWithContext$kotlinx_coroutines_core(runnable, TasksKt.BlockingContext, true);
   }

   /**
    * FlowHelper.checkParallelism sees the value before either branch. A request of at least
    * TasksKt.MAX_POOL_SIZE returns this dispatcher itself; a smaller one, such as 64, gets a new
    * LimitedDispatcher over this dispatcher with that limit.
    */
   public final CoroutineDispatcher limitedParallelism(int parallelism) {
      FlowHelper.checkParallelism(parallelism);
      if (parallelism >= TasksKt.MAX_POOL_SIZE) {
         return this;
      }
      FlowHelper.checkParallelism(parallelism);
      return new LimitedDispatcher(this, parallelism, null);
   }
}
