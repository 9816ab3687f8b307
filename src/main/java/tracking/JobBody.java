package tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import screen.ScreenJob;

/**
 * The job SettingsDispatcher kind 12 launches for each ScreenJob of a tracker. No code in the app
 * builds kind 12 and nothing tells what the job does, so it does nothing.
 */
public final class JobBody implements Function2<Object, Object, Object> {
    public final JobTracker tracker;
    public final ScreenJob screenJob;

    public JobBody(JobTracker tracker, ScreenJob screenJob, Object continuation, int kind) {
        this.tracker = tracker;
        this.screenJob = screenJob;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
