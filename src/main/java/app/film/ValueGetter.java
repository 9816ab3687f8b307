/*
 * No-argument action whose variant picks one operation on a single MutableState: read and cast its
 * value, write TRUE, FALSE or a Screen into it, pass it to WallpaperUtils.readFlag, or wrap or
 * call a function it holds. The cast types must match what the state actually holds, or the read
 * throws ClassCastException. Writes return Unit.
 */
package app.film;

import androidx.media3.common.Player;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.transition.ActionWrapper;
import app.transition.ResultHolder;
import app.core.AppHelper;
import app.wallpaper.Screen;
import app.wallpaper.WallpaperUtils;

import java.util.List;
import app.functions.Action;

public final class ValueGetter implements Action {
    public final int variant;
    public final MutableState mutableState;

    public ValueGetter(MutableState mutableState, int variant) {
        this.variant = variant;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.mutableState;
        switch (variant) {
            case 0:
                // FilmLambda uses this as its accessibility click action. The Function0 is read at
                // call time, and TRUE is returned after it runs.
                AppHelper.playSelectSound();
                ((Function0) mutableState.getValue()).invoke();
                return Boolean.TRUE;
            case 1:
                return (TextLayoutResult) mutableState.getValue();
            case 2:
                // Variants 2, 10 to 12, 16, 21 and 22 all set TRUE, and 9, 19, 20, 23 and 24 set
                // FALSE.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                return (Player) mutableState.getValue();
            case 4:
                return WallpaperUtils.readFlag(mutableState);
            case 5:
                return WallpaperUtils.readFlag(mutableState);
            case 6:
                mutableState.setValue(Screen.Rename);
                return unit;
            case 7:
                mutableState.setValue(Screen.Folders);
                return unit;
            case 8:
                mutableState.setValue(Screen.Device);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13:
                return (Player) mutableState.getValue();
            case 14:
                return (Boolean) mutableState.getValue();
            case 15:
                // Any Number is accepted and widened or truncated: an Integer 5 yields 5L and a
                // Double 2.9 yields 2L.
                return Long.valueOf(((Number) mutableState.getValue()).longValue());
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                // The function held at call time is wrapped in a new ActionWrapper on every
                // invoke.
                return new ActionWrapper((Function1) mutableState.getValue());
            case 18:
                // The stored Function0 is called and its result cast to ResultHolder, so this
                // variant runs code rather than only reading state.
                return (ResultHolder) ((Function0) mutableState.getValue()).invoke();
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                // Only this variant checks for a null state, returning null; every other variant
                // dereferences the state directly.
                if (mutableState != null) {
                    return (List) mutableState.getValue();
                }
                return null;
        }
    }
}
