package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public abstract class DispatcherBase extends ExecutorCoroutineDispatcher {

   /**
    * This must be set before the first dispatch or dispatchYield call.
    */
   public LoadAppTilesAction queue;

   @Override
   public final void dispatch(CoroutineContext context, Runnable runnable) {
      // The two methods differ only in the flag passed to submit.
      LoadAppTilesAction.submit(this.queue, runnable, 6);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable runnable) {
      LoadAppTilesAction.submit(this.queue, runnable, 2);
   }
}
