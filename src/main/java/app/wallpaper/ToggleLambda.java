/*
 * A no-argument callback whose kind picks the action. Kinds 0 and 1 play the select sound, invoke
 * the Function1 held in firstState with the Rect in secondState and return true. Kinds 2 to 4
 * return whether both states hold true. Any other kind sets firstState to true and secondState to
 * false.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableState;

import app.core.AppHelper;
import java.util.concurrent.ConcurrentHashMap;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleLambda implements o3.a_2 {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public ToggleLambda(MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object b() {
        int currentKind = this.kind;
        boolean result = false;
        MutableState mutableState2 = secondState;
        MutableState mutableState = firstState;
        switch (currentKind) {
            // Kinds 0 and 1 do the same thing; StateEffectLambda kind 1 registers one of each as
            // its two semantics actions.
            case 0: {
                AppHelper.playSelectSound();
                ((Function1) mutableState.getValue()).invoke((Rect) mutableState2.getValue());
                return Boolean.TRUE;
            }
            case 1: {
                AppHelper.playSelectSound();
                ((Function1) mutableState.getValue()).invoke((Rect) mutableState2.getValue());
                return Boolean.TRUE;
            }
            case 2: {
                int spacing = LayoutDefaults.spacing;
                Object valueA = mutableState.getValue();
                // Both states must hold Booleans; the second is read only when the first is true,
                // and a null value throws when unboxed.
                if (((Boolean) valueA).booleanValue()) {
                    Object valueB = mutableState2.getValue();
                    if (((Boolean) valueB).booleanValue()) {
                        result = true;
                    }
                }
                return result;
            }
            case 3: {
                int spacing = LayoutDefaults.spacing;
                Object valueA = mutableState.getValue();
                if (((Boolean) valueA).booleanValue()) {
                    Object valueB = mutableState2.getValue();
                    if (((Boolean) valueB).booleanValue()) {
                        result = true;
                    }
                }
                return result;
            }
            case 4: {
                ConcurrentHashMap entries = ImageCache.entries;
                Object valueA = mutableState.getValue();
                if (((Boolean) valueA).booleanValue()) {
                    Object valueB = mutableState2.getValue();
                    if (((Boolean) valueB).booleanValue()) {
                        result = true;
                    }
                }
                return result;
            }
            // Writing true and then false means a caller observing both states after the call sees
            // the first on and the second off.
            default:
                mutableState.setValue(Boolean.TRUE);
                mutableState2.setValue(Boolean.FALSE);
                return Z2.o_2.a;
        }
    }
}
