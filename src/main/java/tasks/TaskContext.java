package tasks;

/**
 * The context a queued scheduler task runs in (kotlinx.coroutines' scheduler TaskContext, which
 * marks a task as blocking or not). The tasks here only keep and print it.
 */
public interface TaskContext {
}
