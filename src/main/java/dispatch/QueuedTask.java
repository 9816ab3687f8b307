/*
 * Base for runnable tasks that carry their submission time and the task context they were queued
 * with; both fields stay mutable after construction.
 */
package dispatch;

import tasks.TaskContext;

public abstract class QueuedTask implements Runnable {

   public long submissionTime;
   public TaskContext taskContext;

   public QueuedTask(long time, TaskContext context) {
      this.submissionTime = time;
      this.taskContext = context;
   }
}
