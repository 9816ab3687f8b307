/*
 * Runs each submitted Runnable by handing it unchanged to the wrapped executor service, which
 * decides the thread; the constructor also keeps an extractor loader in a public field.
 */
package app.exec;

import app.extractor.ExtractorLoader;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Executor that hands every task to the wrapped executor service. */
public final class ServiceExecutor implements Executor {
    public final Executor delegate;
    public final ExtractorLoader scheduler;

    public ServiceExecutor(ExecutorService delegate, ExtractorLoader scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }

    @Override public final void execute(Runnable command) {
        this.delegate.execute(command);
    }
}
