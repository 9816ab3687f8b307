/*
 * Runs one deferred action picked by kind, casting value to what that kind needs: 2 counts down a
 * ServiceConnector's ready latch, 3 repeats a CecMonitor HDMI status poll, and 4 opens an HDMI
 * input as a passthrough channel. Any other kind throws, but only when the runnable is run.
 */
package app.video;

import aerial.mitv.AerialLog;
import aerial.mitv.CecMonitor;
import aerial.mitv.ServiceConnector;

import android.app.Activity;
import android.content.Intent;
import android.media.tv.TvContract;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted work taking one value, chosen by kind: 2 marks the Hisense source service ready, 3 polls
 * the Whaley HDMI status again, 4 opens a Whaley HDMI port. (The guard's kind 27 is
 * app.tv.ActionRunnable.)
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object value;

    public ActionRunnable(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((ServiceConnector) this.value).readyLatch.countDown();
                return;
            case 3:
                ((CecMonitor) this.value).pollHdmiStatus();
                return;
            case 4:
                openWhaleyHdmi((Integer) this.value);
                return;
            default:
                throw new IllegalStateException("ActionRunnable kind " + this.kind);
        }
    }

    /** Opens HDMI port n (1-based, in the TV's input order) in the Whaley TV player. */
    private static void openWhaleyHdmi(Integer port) {
        Activity activity = CecMonitor.foregroundActivity;
        // Needs a foreground activity to reach the input service and to start from, and does
        // nothing while CecMonitor is not listening.
        if (activity == null || !CecMonitor.listening) {
            return;
        }
        TvInputManager manager = activity.getSystemService(TvInputManager.class);
        if (manager == null) {
            return;
        }
        List<String> hdmi = new ArrayList<>();
        for (TvInputInfo info : manager.getTvInputList()) {
            // Counts only top-level HDMI inputs and skips child inputs, such as CEC devices behind
            // a port, so each port appears once.
            if (info.getType() == TvInputInfo.TYPE_HDMI && info.getParentId() == null) {
                hdmi.add(info.getId());
            }
        }
        // The port is 1-based: with three inputs found, port 3 opens hdmi.get(2), while port 0 or
        // 4 only logs.
        if (port < 1 || port > hdmi.size()) {
            AerialLog.log("whaley cec: no HDMI " + port + " among " + hdmi.size() + " inputs");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput(hdmi.get(port - 1)))
                .setComponent(CecMonitor.rootActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failed start is logged rather than thrown, so the posted work ends quietly.
        try {
            activity.startActivity(intent);
        } catch (Throwable th) {
            AerialLog.log("whaley cec: could not open HDMI " + port + ": " + th);
        }
    }
}
