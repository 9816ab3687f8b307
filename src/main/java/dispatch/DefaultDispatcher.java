package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import util.FlowHelper;
import kotlinx.coroutines.internal.LimitedDispatcher;

public final class DefaultDispatcher extends CoroutineDispatcher {

   public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

   @Override
   public final void dispatch(CoroutineContext context, Runnable runnable) {
      // Both methods hand work to the same backend queue with the default context. The last
      // argument is true only for yields.
      DispatcherBase dispatcher = AppTileInfo.backend;
      dispatcher.queue.offer(runnable, Drawing.defaultContext, false);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable runnable) {
      DispatcherBase dispatcher = AppTileInfo.backend;
      dispatcher.queue.offer(runnable, Drawing.defaultContext, true);
   }

   /**
    * This returns the dispatcher itself when the limit reaches the maximum. Otherwise it returns a
    * wrapper capped at the given parallelism.
    */
   public final CoroutineDispatcher limitedParallelism(int parallelism) {
      FlowHelper.checkParallelism(parallelism);
      if (parallelism >= Drawing.maxParallelism) {
         return this;
      }
      FlowHelper.checkParallelism(parallelism);
      return new LimitedDispatcher(this, parallelism);
   }
}
