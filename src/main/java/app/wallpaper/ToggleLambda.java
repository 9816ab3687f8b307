package app.wallpaper;

import app.core.AppHelper;
import j$.util.concurrent.ConcurrentHashMap;

/**
 * Kinds 0 and 1 behave the same: they play the select sound, call the callback stored in the first
 * state with the art in the second state, and return TRUE. Kinds 2 to 4 return true only when both
 * boolean states are true.
 */
public final class ToggleLambda implements o3.a_2 {
    public final int kind;
    public final A.l0_2 firstState;
    public final A.l0_2 secondState;

    public ToggleLambda(A.l0_2 firstState, A.l0_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object b() {
        int currentKind = this.kind;
        boolean result = false;
        A.l0_2 mutableState2 = secondState;
        A.l0_2 mutableState = firstState;
        switch (currentKind) {
            case 0: {
                AppHelper.playSelectSound();
                ((o3.c_2) mutableState.getValue()).a((S.c_2) mutableState2.getValue());
                return Boolean.TRUE;
            }
            case 1: {
                AppHelper.playSelectSound();
                ((o3.c_2) mutableState.getValue()).a((S.c_2) mutableState2.getValue());
                return Boolean.TRUE;
            }
            case 2: {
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
            default:
                // The first flag is set to true before the second is set to false.
                mutableState.setValue(Boolean.TRUE);
                mutableState2.setValue(Boolean.FALSE);
                return Z2.o_2.a;
        }
    }
}
