/*
 * Action that either dispatches a shelf selection or runs a fallback. It consumes the pending flag
 * on every call. A positive count, or a pending flag with the animator above 1.0, leads to
 * HomeScreenKt.dispatchSelection at a wrapped index. Otherwise the fallback runs only when
 * AppSettings.backStartsScreensaver is true.
 */
package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import app.restriction.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;
import functions.Action;

public final class PlaybackTickAction implements Action {
    public final Animatable source;
    public final int count;
    public final int index;
    public final int size;
    public final Function0 fallback;
    public final MutableState pending;
    public final List items;
    public final HashMap positions;

    public PlaybackTickAction(Animatable animator, int count, int index, int size, Function0 fallback, MutableState pending, List items, HashMap positions) {
        this.source = animator;
        this.count = count;
        this.index = index;
        this.size = size;
        this.fallback = fallback;
        this.pending = pending;
        this.items = items;
        this.positions = positions;
    }

    @Override // functions.Action
    public final Object invoke() {
        MutableState mutableState = this.pending;
        boolean pendingValue = ((Boolean) mutableState.getValue()).booleanValue();
        Animatable animator = this.source;
        // The animator value is checked only when pending is set. Because pending is cleared on
        // every call, the zoom case applies to a single call.
        boolean zoomed = pendingValue && ((Number) animator.getValue()).floatValue() > 1.0f;
        mutableState.setValue(Boolean.FALSE);
        if (this.count > 0 || zoomed) {
            // Negative indexes clamp to 0, and the result wraps by size, which must be positive.
            // For example, index 7 with size 5 selects 2, and index -1 selects 0.
            int i = this.index;
            if (i < 0) {
                i = 0;
            }
            HomeScreenKt.dispatchSelection(this.items, this.positions, i % this.size);
        } else {
            AppSettings settings = AppSettings.instance;
            if (((Boolean) AppSettings.backStartsScreensaver.getValue()).booleanValue()) {
                this.fallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
