/*
 * Works as the Dispatchers.IO dispatcher. At class load it limits DefaultDispatcher to a
 * parallelism taken from the kotlinx.coroutines.io.parallelism system property, and it forwards
 * dispatch, dispatchYield and Executor.execute to that limited view. It returns itself as its
 * executor, and close always throws.
 */
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import util.CpuInfo;
import util.FlowHelper;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {

   public static final IoDispatcher INSTANCE = new IoDispatcher();
   /**
    * Set once in the static initializer; every dispatch path goes through it.
    */
   public static final CoroutineDispatcher dispatcher;

   @Override
   public final void dispatch(CoroutineContext context, Runnable runnable) {
      dispatcher.dispatch(context, runnable);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable runnable) {
      dispatcher.dispatchYield(context, runnable);
   }

   @Override
   public final Executor getExecutor() {
      return this;
   }

   @Override
   public final void close() {
      throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
   }

   @Override
   public final void execute(Runnable runnable) {
      // The caller gives no context, so the empty one is used and plain Executor users reach the
      // same limited dispatcher.
      this.dispatch(EmptyCoroutineContext.INSTANCE, runnable);
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }

   static {
      DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
      int cores = CpuInfo.cores;
      // The default is the larger of 64 and the core count, so 8 cores give 64 and 96 cores give
      // 96. FlowHelper.systemProp receives this default together with 12 and the property name,
      // and its result becomes the limit.
      int size = 64 >= cores ? 64 : cores;
      dispatcher = defaultDispatcher.limitedParallelism(FlowHelper.systemProp(size, 12, "kotlinx.coroutines.io.parallelism"));
   }
}
