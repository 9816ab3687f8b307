/*
 * Moves a scroll Node in response to D-pad up and down. Keys that are not up or down, and presses
 * that would go past either end, return FALSE so the event can go on to other handlers, such as
 * focus movement. When getKeyType reports 2, a move sound plays and an OffsetAnimation is launched
 * in the given scope with the step and the case index. The two cases differ only in the index they
 * pass to the animation.
 */
package app.settings;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;

import app.core.AppHelper;

import aerial.mitv.InputAction;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;

import functions.Function1;

import internal.Intrinsics;

import keys.KeyEventWrapper;

import runtime.Helpers;

import scroll.Node;

public final class VerticalKeyHandler implements Function1 {
    public final int caseIndex;
    public final Node scrollbarState;
    public final CoroutineScope scope;
    /**
     * The distance handed to each launched OffsetAnimation.
     */
    public final float step;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeEvent;
                Node node = this.scrollbarState;
                MutableIntState counterState = node.value;
                Intrinsics.checkNotNullParameter(keyEvent, "e");
                int keyCode = keyEvent.getKeyCode();
                boolean down;
                // Every key other than D-pad up and down returns FALSE.
                if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                    if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                        return Boolean.FALSE;
                    }
                    down = true;
                } else {
                    down = false;
                }
                // Down is refused once value reaches maxValue, and up is refused at 0 or below.
                // For example, pressing up at value 0 returns FALSE and nothing moves.
                if (down ? counterState.getIntValue() >= node.maxValue.getIntValue() : counterState.getIntValue() <= 0) {
                    return Boolean.FALSE;
                }
                // Events for which getKeyType is not 2 still return TRUE, so the key is claimed
                // without a second move.
                if (Helpers.getKeyType(keyEvent) == 2) {
                    AppHelper.playSound(AppHelper.navDirection, InputAction.Move);
                    // The launch does not wait for the animation. Each accepted press starts its
                    // own animation in the scope.
                    CoroutineUtils.launch(this.scope, null, new OffsetAnimation(node, down, this.step, 0), 3);
                }
                return Boolean.TRUE;
            }
            default: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeEvent;
                Node node = this.scrollbarState;
                MutableIntState counterState = node.value;
                Intrinsics.checkNotNullParameter(keyEvent, "e");
                int keyCode = keyEvent.getKeyCode();
                boolean down;
                if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                    if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                        return Boolean.FALSE;
                    }
                    down = true;
                } else {
                    down = false;
                }
                // Same bound check as case 0.
                if (down ? counterState.getIntValue() >= node.maxValue.getIntValue() : counterState.getIntValue() <= 0) {
                    return Boolean.FALSE;
                }
                if (Helpers.getKeyType(keyEvent) == 2) {
                    AppHelper.playSound(AppHelper.navDirection, InputAction.Move);
                    CoroutineUtils.launch(this.scope, null, new OffsetAnimation(node, down, this.step, 1), 3);
                }
                return Boolean.TRUE;
            }
        }
    }

    public VerticalKeyHandler(Node node, CoroutineScope coroutineScope, float step, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scrollbarState = node;
        this.scope = coroutineScope;
        this.step = step;
    }
}
