/*
 * Runs one of two deferred jobs on its target, chosen by kind. Kind 0 tears down a channel: it
 * marks every subscription active, releases and clears any audio device a subscription holds, then
 * releases the shared extractor and clears the state's owner. Any other kind replays the last
 * motion event stored on an Android compose view.
 */
package app.extractor;

import android.view.MotionEvent;

import app.aerial.ComposeLocalState;
import app.media.extract.Extractor;
import platform.AndroidComposeView;
import source.Channel;
import source.Subscription;
import support.AudioDeviceWrapper;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Channel channel = (Channel) ((FrameRenderer) this.target);
                for (Subscription subscription : channel.subscriptions) {
                    subscription.setActive(true);
                    AudioDeviceWrapper audioDeviceWrapper = subscription.device;
                    if (audioDeviceWrapper != null) {
                        // Each device is released with its own subscription's token, and the
                        // references are cleared afterwards, so a second run skips that
                        // subscription.
                        audioDeviceWrapper.release(subscription.token);
                        subscription.device = null;
                        subscription.pending = null;
                    }
                }
                ComposeLocalState state = channel.state;
                Extractor extractor = (Extractor) state.extractor;
                if (extractor != null) {
                    extractor.release();
                    state.extractor = null;
                }
                state.owner = null;
                return;
            default:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                // Removing this runnable first drops any other queued copy of it, so each replay
                // runs once.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.lastMotionEvent;
                if (motionEvent != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. The dispatch passes 7, the value
                    // of ACTION_HOVER_MOVE, when the last event was a hover enter (9) or a hover
                    // move (7), and 2, the value of ACTION_MOVE, for anything else.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    // Replay the last event unless the pointer went up or (for a mouse) left the view
                    if (isMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        ((AndroidComposeView) this.target).dispatchMotionEvent(motionEvent, actionMasked != 7 && actionMasked != 9 ? 2 : 7, androidComposeView.lastPointerFlags, false);
                    }
                }
                return;
        }
    }
}
