/*
 * Adapts Compose key events or subscription requests to a stored callback, with caseIndex choosing
 * the behaviour. Case 0 handles D-pad left and right by sending +1 or -1 to the callback and
 * claiming the key. Cases 1 to 3 wrap the native event with ComposeKeys.wrap and return the
 * callback's answer as the handled flag. The default case is not about keys at all: it takes the
 * next id from a shared counter and builds a Subscription from that id, the request and the
 * callback.
 */
package app.settings;

import android.view.KeyEvent;

import app.snapshot.IdGenerator;
import app.snapshot.Subscription;
import app.snapshot.SubscriptionRequest;

import functions.Function1;

import internal.Intrinsics;

import P.ComposeKeys;

import runtime.Helpers;

public final class KeyPressHandler implements Function1 {
    public final int caseIndex;
    public final Function1 callback;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent, "e");
                int keyCode = keyEvent.getKeyCode();
                // Any key other than D-pad left and right returns FALSE so it can reach other
                // handlers.
                if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return Boolean.FALSE;
                }
                // The callback fires only when getKeyType reports 2. Left and right events of any
                // other type still return TRUE, so they are claimed without producing a step.
                if (Helpers.getKeyType(keyEvent) == 2) {
                    this.callback.invoke(Integer.valueOf(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1));
                }
                return Boolean.TRUE;
            }
            case 1: {
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                // The callback has to return a Boolean or null; any other type throws
                // ClassCastException here.
                return (Boolean) this.callback.invoke(ComposeKeys.wrap(keyEvent));
            }
            case 2: {
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                return (Boolean) this.callback.invoke(ComposeKeys.wrap(keyEvent));
            }
            case 3: {
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                return (Boolean) this.callback.invoke(ComposeKeys.wrap(keyEvent));
            }
            default: {
                SubscriptionRequest request = (SubscriptionRequest) obj;
                long id;
                // Reading and advancing the id under the shared lock gives each concurrent caller
                // its own id.
                synchronized (IdGenerator.lock) {
                    id = IdGenerator.nextId;
                    // Ids go up by one per subscription, so the first caller gets the value stored
                    // at start and the counter moves past it.
                    IdGenerator.nextId = 1 + id;
                }
                Function1 callback = this.callback;
                return new Subscription(id, request, callback);
            }
        }
    }

    public KeyPressHandler(Function1 function1, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = function1;
    }
}
