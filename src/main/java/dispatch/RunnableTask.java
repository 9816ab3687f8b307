/*
 * Wraps a plain Runnable as a queued task. run only calls the wrapped block, and toString shows
 * the block's simple class name, identity hex, submission time and context, for example
 * Task[Foo@1a2b, 1000, ctx].
 */
package dispatch;

import sched.CoroutineUtils;
import tasks.TaskContext;

public final class RunnableTask extends QueuedTask {

   public final Runnable block;

   public RunnableTask(Runnable backingBlock, long time, TaskContext context) {
      super(time, context);
      this.block = backingBlock;
   }

   @Override
   public final void run() {
      this.block.run();
   }

   @Override
   public final String toString() {
      Runnable block = this.block;
      String simpleName = block.getClass().getSimpleName();
      String address = CoroutineUtils.identityHex(block);
      return "Task[" + simpleName + "@" + address + ", " + this.submissionTime + ", " + this.taskContext + "]";
   }
}
