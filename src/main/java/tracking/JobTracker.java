package tracking;

import collection.JobSlots;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The receiver of SettingsDispatcher kind 12: a table of screen jobs (jobs), the job running them
 * (job) and the scope it runs in. Kind 12 is code R8 merged into SettingsDispatcher that no part
 * of the app builds, so this keeps only the members that kind reads, and nothing fills it.
 */
public final class JobTracker {
    public final JobSlots jobs = new JobSlots();
    public Job job;
    private final CoroutineScope scope;

    public JobTracker(CoroutineScope scope) {
        this.scope = scope;
    }

    public final CoroutineScope getScope() {
        return scope;
    }

    /** Lets the tracker go: the running job is forgotten. */
    public final void release() {
        job = null;
    }
}
