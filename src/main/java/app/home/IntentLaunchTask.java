/*
 * A Runnable that acts on an intent for the activity, in one of two modes chosen by kind. Mode 0
 * passes the intent to handleIntent. Any other mode launches the intent again only while the view
 * model reports dragging and the activity has window focus. It logs which way it went, naming the
 * intent's component or, when there is none, its action.
 */
package app.home;

import android.content.Intent;

import aerial.mitv.AerialLog;

import app.orchard.tv.MainActivity;
import kotlin.collections.ArrayDeque;

public final class IntentLaunchTask implements Runnable {
    // 0 hands the intent to the activity, anything else reopens a page that closed at once.
    public final int kind;
    public final MainActivity activity;
    public final Intent intent;

    public IntentLaunchTask(MainActivity mainActivity, Intent intent, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                boolean forceScreensaver = MainActivity.forceScreensaver;
                mainActivity.handleIntent(intent);
                return;
            }
            default: {
                boolean forceScreensaver = MainActivity.forceScreensaver;
                // Both checks must hold. If either one fails, the intent is only logged and
                // dropped; nothing retries it later.
                if (mainActivity.getViewModel().isDragging() && mainActivity.hasWindowFocus()) {
                    ArrayDeque logLines = AerialLog.logLines;
                    Object component = intent.getComponent();
                    // String.valueOf prints a missing action as the text null instead of throwing.
                    AerialLog.log("the page just opened closed at once; opening " + String.valueOf(component == null ? intent.getAction() : component));
                    mainActivity.launchIntent(intent);
                } else {
                    ArrayDeque logLines = AerialLog.logLines;
                    Object component = intent.getComponent();
                    AerialLog.log("back in front under a window of the page just opened; not opening " + String.valueOf(component == null ? intent.getAction() : component));
                }
                return;
            }
        }
    }
}
