/*
 * A Runnable that runs one AppleRemoteService receiver job on the stored service. taskId 0 runs
 * the start task, and any other value runs the restart task.
 */
package apple.remote;

import app.orchard.tv.appleremote.AppleRemoteService;

public final class ServiceTask implements Runnable {
    public final int taskId;
    public final AppleRemoteService service;

    public ServiceTask(AppleRemoteService appleRemoteService, int i) {
        this.taskId = i;
        this.service = appleRemoteService;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                AppleRemoteService.runStartReceiverTask(this.service);
                return;
            default:
                AppleRemoteService.runRestartReceiverTask(this.service);
                return;
        }
    }
}
