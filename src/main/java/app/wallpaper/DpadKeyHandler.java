/*
 * Key handler for a tile that turns D-pad, menu and select events into focus moves, press
 * animations and two callbacks. D-pad keys either move focus or, on the first press, play a sound
 * and nudge the tile. The menu key fires onKeyDown on release after a press. Select tells a short
 * press (onRepeat on release) from a held press (onKeyDown on the first auto-repeat). Whether a
 * select press is pending, whether it became a long press, and the running background job all live
 * in shared MutableState fields, so the handler keeps no state of its own between events.
 */
package app.wallpaper;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import aerial.mitv.InputAction;
import app.core.AppHelper;
import app.aerial.data.StateMachineLambda;
import R.FocusDirection;
import o3.Function1;
import p3.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.geometry.Rect;

public final class DpadKeyHandler implements Function1 {
    /**
     * Focus manager passed to R.t_2.moveFocus for the four D-pad directions.
     */
    public final androidx.compose.ui.focus.FocusManager keyListener;
    public final Function1 onKeyDown;
    public final CoroutineScope scope;
    public final Function1 onRepeat;
    public final boolean isVertical;
    /**
     * The three Animatables are handed together to TileComponents.launchPressAnimation along with
     * an x/y offset.
     */
    public final Animatable dpadDown;
    public final Animatable dpadUp;
    public final Animatable dpadSelect;
    /**
     * Holds the Boolean that records a menu-key press still waiting for its release.
     */
    public final MutableState pinState;
    /**
     * Holds the Rect passed to onKeyDown and onRepeat; it is read at the moment a callback fires,
     * not when the key went down.
     */
    public final MutableState pinVisible;
    /**
     * Boolean state that is true while a select press is pending and has not yet resolved into a
     * short or long press.
     */
    public final MutableState repeatState;
    /**
     * Boolean state that is set once a held select press has fired onKeyDown, so the later release
     * does not also fire onRepeat.
     */
    public final MutableState holdState;
    /**
     * Holds the Job started on the first select press; it is cancelled on every later select event
     * before anything else happens.
     */
    public final MutableState jobState;

    public DpadKeyHandler(androidx.compose.ui.focus.FocusManager keyListener, Function1 onKeyDown, CoroutineScope scope, Function1 onRepeat, boolean isVertical, Animatable dpadDown, Animatable dpadUp, Animatable dpadSelect, MutableState pinState, MutableState pinVisible, MutableState repeatState, MutableState holdState, MutableState jobState) {
        this.keyListener = keyListener;
        this.onKeyDown = onKeyDown;
        this.scope = scope;
        this.onRepeat = onRepeat;
        this.isVertical = isVertical;
        this.dpadDown = dpadDown;
        this.dpadUp = dpadUp;
        this.dpadSelect = dpadSelect;
        this.pinState = pinState;
        this.pinVisible = pinVisible;
        this.repeatState = repeatState;
        this.holdState = holdState;
        this.jobState = jobState;
    }

    @Override
    public Object invoke(Object obj) {
        FocusDirection direction;
        android.view.KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Intrinsics.e(keyEvent, "e");

        int keyCode = keyEvent.getKeyCode();
        // key type 2 is a key press, 1 a key release
        boolean isDown = P.f_2.H(keyEvent) == 2;
        // Only the four D-pad arrows get a direction; any other key falls through to the menu and
        // select handling below.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = new FocusDirection(5); break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = new FocusDirection(6); break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = new FocusDirection(3); break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = new FocusDirection(4); break;
            default: direction = null; break;
        }

        if (direction != null) {
            int i = direction.value;
            if (isDown) {
                // The feedback runs only when moveFocus returns false, and only on the first press
                // (repeat count 0), so holding the key does not replay the sound or animation.
                if (!R.t_2.moveFocus(this.keyListener, i) && keyEvent.getRepeatCount() == 0) {
                    AppHelper.setLastFiredTime(AppHelper.getMoveEventTime());
                    AppHelper.playSound(9, InputAction.Limit);
                    // Offsets follow the direction: left (3) gives (-1, 0), right (4) gives (1,
                    // 0), up (5) gives (0, -1), and the remaining case, down (6), gives (0, 1).
                    if (i == 3) { TileComponents.launchPressAnimation(this.isVertical, this.scope, this.dpadDown, this.dpadUp, this.dpadSelect, -1.0f, 0.0f); }
                    else {
                        if (i == 4) { TileComponents.launchPressAnimation(this.isVertical, this.scope, this.dpadDown, this.dpadUp, this.dpadSelect, 1.0f, 0.0f); }
                        else if (i == 5) { TileComponents.launchPressAnimation(this.isVertical, this.scope, this.dpadDown, this.dpadUp, this.dpadSelect, 0.0f, -1.0f); }
                        else { TileComponents.launchPressAnimation(this.isVertical, this.scope, this.dpadDown, this.dpadUp, this.dpadSelect, 0.0f, 1.0f); }
                    }
                }
            }

            // Every D-pad event is consumed, whether it is a press, a release or a repeat, and
            // whether or not focus moved.
            return true;
        }

        int i2 = keyEvent.getKeyCode();
        Function1 onKeyDown = this.onKeyDown;
        State startTimeState = this.pinVisible;
        if (i2 == KeyEvent.KEYCODE_MENU) {
            MutableState isMenuKeyPressed = this.pinState;
            // Only the first press sets the flag, so auto-repeats while the key is held change
            // nothing.
            if (isDown && keyEvent.getRepeatCount() == 0) {
                isMenuKeyPressed.setValue(true);
            } else if (P.f_2.H(keyEvent) == 1 && ((Boolean) isMenuKeyPressed.getValue()).booleanValue()) {
                isMenuKeyPressed.setValue(false);
                AppHelper.playSelectSound();
                onKeyDown.invoke((Rect) startTimeState.getValue());
            }

            // The menu key is always consumed, even when neither branch runs.
            return true;
        }

        // handle select button
        if (!AppHelper.isSelectKey(keyEvent)) { return false; }
        MutableState jobState = this.jobState;
        MutableState isLongPress = this.holdState;
        MutableState isPinRequested = this.repeatState;
        // Select events are consumed from here on, including events that are neither a press nor a
        // release.
        if (isDown) {
            // The first auto-repeat of a pending press makes it a long press: the job is
            // cancelled, the long-press flag is set and the pending flag cleared, and onKeyDown
            // fires once. Later repeats fail the pending check and do nothing.
            if (keyEvent.getRepeatCount() > 0 && ((Boolean) isPinRequested.getValue()).booleanValue() && !((Boolean) isLongPress.getValue()).booleanValue()) {
                Job job = (Job) jobState.getValue();
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                isLongPress.setValue(true);
                isPinRequested.setValue(false);
                AppHelper.playSelectSound();
                onKeyDown.invoke((Rect) startTimeState.getValue());
            } else if (keyEvent.getRepeatCount() == 0) {
                isPinRequested.setValue(true);
                isLongPress.setValue(false);
                Job job = (Job) jobState.getValue();
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                // The task gets the same onKeyDown callback and the pending, long-press and Rect
                // states this handler uses, so it works on the shared press state too.
                StateMachineLambda longPressTask = new StateMachineLambda(this.onKeyDown, isPinRequested, this.holdState, this.pinVisible, null, 4);
                // The Job returned from launching the task in this scope is stored so later select
                // events can cancel it.
                jobState.setValue(z3.C_2.q(this.scope, null, longPressTask, 3));

            }
        } else if (P.f_2.H(keyEvent) == 1) {

            // A release always cancels the job first, so the task cannot act on a press that has
            // already ended.
            Job job = (Job) jobState.getValue();
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }

            // A press that is still pending and never became a long press counts as a short press
            // and goes to onRepeat with the current Rect.
            if (((Boolean) isPinRequested.getValue()).booleanValue() && !((Boolean) isLongPress.getValue()).booleanValue()) {
                AppHelper.playSelectSound();
                Rect startTime = (Rect) startTimeState.getValue();
                this.onRepeat.invoke(startTime);
            }

            // Clearing the pending flag on every release ends the press cycle, whichever way it
            // resolved.
            isPinRequested.setValue(false);
        }

        return true;
    }

    /** The same handler with the tile's Kotlin callbacks (TileComponents.Tile hands them on as it got them). */
    public DpadKeyHandler(androidx.compose.ui.focus.FocusManager keyListener, kotlin.jvm.functions.Function1 onKeyDown, CoroutineScope scope, kotlin.jvm.functions.Function1 onRepeat, boolean isVertical, Animatable dpadDown, Animatable dpadUp, Animatable dpadSelect, MutableState pinState, MutableState pinVisible, MutableState repeatState, MutableState holdState, MutableState jobState) {
        this(keyListener, asFunction(onKeyDown), scope, asFunction(onRepeat), isVertical, dpadDown, dpadUp, dpadSelect, pinState, pinVisible, repeatState, holdState, jobState);
    }

    private static Function1 asFunction(kotlin.jvm.functions.Function1 block) {
        // Null passes through unchanged, an o3.Function1 is cast, and any other Kotlin function is
        // wrapped in a method reference to its invoke.
        return block == null || block instanceof Function1 ? (Function1) block : block::invoke;
    }
}
