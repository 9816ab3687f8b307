/*
 * Key handler for PIN entry. While shiftState holds true, it accepts keys listed in
 * PinScreen.keyMap plus center and enter. Otherwise it takes number keys as digits and delete as
 * an edit of the text in ctrlState. Digits go through PinScreen.onDigitEntered together with every
 * state this handler holds. The returned Boolean tells the caller whether the event was consumed.
 */
package app.wallpaper;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import o3.Function0;
import o3.Function1;
import p3.Intrinsics;

import java.util.Map;

public final class KeyEventHandler2 implements Function1 {
    public final MutableState shiftState;
    public final MutableState ctrlState;
    public final PinMode keyHelper;
    public final Function0 isShown;
    public final MutableState pinText;
    public final MutableState pinEntry;

    public KeyEventHandler2(MutableState shiftState, MutableState ctrlState, PinMode keyHelper, Function0 isShown, MutableState pinText, MutableState pinEntry) {
        this.shiftState = shiftState;
        this.ctrlState = ctrlState;
        this.keyHelper = keyHelper;
        this.isShown = isShown;
        this.pinText = pinText;
        this.pinEntry = pinEntry;
    }

    @Override
    public Object invoke(Object obj) {
        android.view.KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Intrinsics.e(keyEvent, "e");

        boolean handled = true;
        int keyCode = keyEvent.getKeyCode();
        // In this mode the key map decides the character; number keys are not read by code here.
        if (Intrinsics.areEqual((Boolean) this.shiftState.getValue(), Boolean.TRUE)) {
            Character ch = (Character) ((Map) PinScreen.keyMap).get(keyCode);
            // Center and enter are consumed even though they carry no character, so they never
            // fall through to other handlers.
            if (ch != null || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                // key type 2 is a key press
                if (P.f_2.H(keyEvent) == 2 && keyEvent.getRepeatCount() == 0 && ch != null) {
                    PinScreen.onDigitEntered(ch, this.ctrlState, this.pinText, this.pinEntry, this.shiftState, this.keyHelper, this.isShown);
                }
                // Mapped keys are consumed on release and repeat as well, but only a first press
                // enters a character.
                return true;
            }
            // Keys that are not in the map and are not center or enter go back unhandled.
            return false;
        }
        // Shift state here is either false or null. Null makes every key unhandled; false handles
        // presses only, so releases return false.
        if (P.f_2.H(keyEvent) == 2 && ((Boolean) this.shiftState.getValue()) != null) {
            // number keys 0-9 map onto the characters '0'-'9'
            if (7 <= keyCode && keyCode < 17) {
                // KEYCODE_0 is 7, and 7 + 41 = 48, which is '0'; KEYCODE_9 is 16, and 16 + 41 =
                // 57, which is '9'. The upper bound 17 keeps other keys out.
                PinScreen.onDigitEntered((char) (keyCode + 41), this.ctrlState, this.pinText, this.pinEntry, this.shiftState, this.keyHelper, this.isShown);
            } else {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    MutableState mutableState = this.ctrlState;
                    // The text in ctrlState is replaced by the result of x3.h_2.m0 with argument
                    // 1. This runs on each press event, including auto-repeats.
                    mutableState.setValue(x3.h_2.m0((String) mutableState.getValue(), 1));
                } else {
                    handled = false;
                }
            }
        } else {
            handled = false;
        }

        return handled;
    }

    /** PinScreen's form: onDone is the Kotlin Function0 PinScreen holds, handed on as it is. */
    public KeyEventHandler2(MutableState shiftState, MutableState ctrlState, PinMode keyHelper, final kotlin.jvm.functions.Function0 isShown, MutableState pinText, MutableState pinEntry) {
        // Always wraps the Kotlin function in a new anonymous o3.Function0 whose invoke calls it,
        // even when no wrap is needed.
        this(shiftState, ctrlState, keyHelper, new Function0() {
            @Override
            public Object invoke() {
                return isShown.invoke();
            }
        }, pinText, pinEntry);
    }
}
