/*
 * Holds several unrelated callbacks, selected by kind, each reading the four Object fields with
 * its own casts. They cover focus changes (0), semantics for an app entry (1), a handler that
 * resets a flag and runs a stored function (2), selecting an app when no key is set (3), and
 * acting when a dialog flag turns true (4). Kind 5 builds a VideoWallpaperEffect, 6 to 9 handle
 * frame events and any other kind sets up a u.A_2 input. Each constructor fixes kind and where its
 * arguments land, so a field's meaning depends on kind.
 */
package app.wallpaper;

import app.core.AppHelper;
import app.launcher.AppEntry;
import java.util.HashMap;
import java.util.List;

public final class StateEffectLambda implements o3.c_2 {

    /**
     * The typed constructors set kinds 2, 3, 4, 5 and 7; the other kinds come through the generic
     * constructor.
     */
    public final int kind;
    public final Object stateA;
    public final Object input;
    public final Object stateB;
    public final Object extra;

    /**
     * Kind 7: stateA holds an optional clock state, input owns the item list and start time,
     * stateB keeps the last scale, and extra supplies the scope.
     */
    public StateEffectLambda(A.l0_2 mutableState, l.D_2 owner, p3.p_2 floatRef, z3.A_2 coroutineScope) {
        this.kind = 7;
        this.stateA = mutableState;
        this.input = owner;
        this.stateB = floatRef;
        this.extra = coroutineScope;
    }

    @Override
    public final Object a(Object event) {
        int currentKind = this.kind;
        int x = 0;
        Z2.o_2 unit = Z2.o_2.a;
        Object extra = this.extra;
        Object stateB = this.stateB;
        Object stateA = this.stateA;
        Object input = this.input;
        switch (currentKind) {
            case 0: {
                o3.a_2 action = (o3.a_2) input;
                A.l0_2 valueHolder = (A.l0_2) stateA;
                A.l0_2 valueHolder2 = (A.l0_2) stateB;
                A.o1_2 valueHolder3 = (A.l0_2) extra;
                R.w_2 focusEvent = (R.w_2) event;
                p3.j_2.e(focusEvent, "it");
                boolean focused = focusEvent.b();
                // The move sound plays only when focus is gained, so repeated focused events while
                // already focused stay silent.
                if (focused) {
                    boolean currentFocus = ((Boolean) valueHolder.getValue()).booleanValue();
                    if (currentFocus == false) {
                        AppHelper.playMoveSoundThrottled();
                    }
                }

                boolean focusVal2 = focusEvent.b();
                // The new focus is stored after the check above, so that check always compares
                // against the previous value.
                valueHolder.setValue(focusVal2);
                if (focusEvent.b()) {
                    action.b();
                } else {
                    // When focus is lost, stateB is reset to false and a(null) is called on
                    // whatever extra holds, unless it holds null.
                    valueHolder2.setValue(Boolean.FALSE);
                    z3.d0_2 job = (z3.d0_2) valueHolder3.getValue();
                    if (job != null) {
                        job.a(null);
                    }
                }
                return unit;
            }
            case 1: {
                AppEntry appEntry = (AppEntry) input;
                A.l0_2 valueHolder = (A.l0_2) stateA;
                A.l0_2 valueHolder2 = (A.l0_2) stateB;
                A.l0_2 valueHolder3 = (A.l0_2) extra;
                s0.j_2 jVar = (s0.j_2) event;
                p3.j_2.e(jVar, "$this$semantics");
                AppEntry entry = appEntry;
                // Uses the entry title and registers two actions under s0.i_2.b and s0.i_2.c. Each
                // is a ToggleLambda, of kind 0 and 1, that plays the select sound and invokes the
                // Function1 in its first state with the Rect in stateB.
                s0.u_2.a(jVar, entry.title);
                s0.u_2.b(jVar, 0);
                ToggleLambda toggle = new ToggleLambda(valueHolder, valueHolder2, x);
                jVar.e(s0.i_2.b, new s0.a_2(null, toggle));
                ToggleLambda toggle2 = new ToggleLambda(valueHolder3, valueHolder2, 1);
                jVar.e(s0.i_2.c, new s0.a_2(null, toggle2));
                return unit;
            }
            case 2: {
                A.l0_2 valueHolder = (A.l0_2) stateA;
                R.t_2 focusRequester = (R.t_2) input;
                A.o1_2 valueHolder2 = (A.l0_2) stateB;
                A.o1_2 valueHolder3 = (A.l0_2) extra;
                S.b_2 size = (S.b_2) event;
                A1.j_2 sharedState = WallpaperUtils2.stateSaver;
                // The flag is cleared before R.t_2.b runs on input. Any throwable from that call
                // goes to P.f_2.t, so the select sound and the stored function still run
                // afterwards.
                valueHolder.setValue(Boolean.FALSE);
                try {
                    R.t_2.b(focusRequester);
                } catch (Throwable ex) {
                    P.f_2.t(ex);
                }
                AppHelper.playSelectSound();
                ((o3.c_2) valueHolder2.getValue()).a((S.c_2) valueHolder3.getValue());
                return unit;
            }
            case 3: {
                String key = (String) input;
                AppEntry src = (AppEntry) stateB;
                o3.e_2 onSelect = (o3.e_2) extra;
                A.l0_2 dst = (A.l0_2) stateA;
                S.c_2 art = (S.c_2) event;
                // Acts only when key is null: it stores the entry's id in stateA and then passes
                // the entry and the event to onSelect. A non-null key makes the event a no-op.
                if (key == null) {
                    dst.setValue(src.id);
                    onSelect.i(src, art);
                }
                return unit;
            }
            case 4: {
                List list = (List) input;
                A.o1_2 mutableState = (A.l0_2) stateA;
                HashMap map = (HashMap) extra;
                A.l0_2 valueHolder2 = (A.l0_2) stateB;
                boolean currentDialogOpen = (Boolean) event;
                // Only a true event acts. With nothing selected in stateA, the first entry of a
                // non-empty list is dispatched; with a selection, stateB is set to true instead.
                // An empty list with no selection does nothing.
                if (currentDialogOpen) {
                    String current = (String) mutableState.getValue();
                    if (current == null) {
                        if (!list.isEmpty()) {
                            HomeScreenKt.dispatchSelection(list, map, 0);
                        }
                    } else {
                        valueHolder2.setValue(Boolean.TRUE);
                    }
                }
                return unit;
            }
            case 5: {
                BitmapLoader loader = (BitmapLoader) input;
                PlayerHolder2 holder = (PlayerHolder2) extra;
                A.l0_2 mutableState = (A.l0_2) stateA;
                A.l0_2 mutableState2 = (A.l0_2) stateB;
                p3.j_2.e((A.S_2) event, "$this$DisposableEffect");
                // The event is only null-checked; the returned effect is built from the four
                // stored values.
                return new VideoWallpaperEffect(loader, holder, mutableState, mutableState2);
            }
            case 6: {
                l.c_2 animator = (l.c_2) input;
                l.k_2 animState = (l.k_2) stateA;
                o3.c_2 action = (o3.c_2) stateB;
                p3.o_2 supportRun = (p3.o_2) extra;
                l.i_2 frame = (l.i_2) event;
                l.k_2 targetState = animator.c;
                l.d_2.m(frame, targetState);
                A.v0_2 value = frame.e;
                Object c = animator.c(value.getValue());
                // animator.c maps the frame value. If the result differs, both target states take
                // it, action runs, frame.a() is called and supportRun.i is set to true. Otherwise
                // only action runs.
                boolean isSameValue = p3.j_2.a(c, value.getValue());
                if (!isSameValue) {
                    targetState.j.setValue(c);
                    animState.j.setValue(c);
                    if (action != null) {
                        action.a(animator);
                    }
                    frame.a();
                    supportRun.i = true;
                } else if (action != null) {
                    action.a(animator);
                }
                return unit;
            }
            case 7: {
                A.o1_2 valueHolder = (A.l0_2) stateA;
                l.D_2 owner = (l.D_2) input;
                p3.p_2 startTimeRef = (p3.p_2) stateB;
                z3.A_2 scope = (z3.A_2) extra;
                long frameTime = (Long) event;

                A.o1_2 controlHolder = (A.o1_2) valueHolder.getValue();
                // Play time comes from the clock state in stateA when it holds one, and from the
                // frame time otherwise.
                long playTime = controlHolder != null ? ((Number) controlHolder.getValue()).longValue() : frameTime;
                long startTimeBackup = owner.c;
                C.e_2 holderList = owner.a;
                // restart all animations when the clock is new or the duration scale changed
                if (startTimeBackup == Long.MIN_VALUE || startTimeRef.i != l.d_2.j(scope.j())) {
                    // The current frame time becomes the new start, and every item is flagged to
                    // take a fresh time origin on the next computation.
                    owner.c = frameTime;
                    Object[] items = holderList.i;
                    int size = holderList.k;
                    for (int idx = 0; idx < size; idx++) {
                        l.B_2 h = (l.B_2) items[idx];
                        h.n = true;
                    }
                    startTimeRef.i = l.d_2.j(scope.j());
                }
                float scaleVal = startTimeRef.i;
                // A scale of 0 jumps every item straight to the value from l_3.c and flags it for
                // restart, which also avoids dividing by zero below.
                if (scaleVal == 0.0f) {
                    Object[] items = holderList.i;
                    int size = holderList.k;
                    for (int idx = 0; idx < size; idx++) {
                        l.B_2 h = (l.B_2) items[idx];
                        Object defaultVal = h.l_3.c;
                        h.k.setValue(defaultVal);
                        h.n = true;
                    }
                } else {
                    long duration = playTime - owner.c;
                    // Elapsed time is divided by the scale: 500 ms with scale 2.0 gives 250, and
                    // with 0.5 it gives 1000.
                    long startTimeNow = (long) ((float) duration / scaleVal);
                    Object[] items = holderList.i;
                    int size = holderList.k;
                    boolean allDone = true;
                    for (int idx = 0; idx < size; idx++) {
                        l.B_2 h = (l.B_2) items[idx];
                        boolean isLast = h.m;
                        if (!isLast) {
                            h.p.b.setValue(Boolean.FALSE);
                            // A flagged item takes the current scaled time as its own origin, so
                            // its local time starts at 0 on this frame.
                            if (h.n) {
                                h.n = false;
                                h.o = startTimeNow;
                            }
                            long localTime = startTimeNow - h.o;
                            Object newObj = h.l_3.c(localTime);
                            h.k.setValue(newObj);
                            l.U_2 anim2 = h.l_3;
                            // m stores k1.e_2.a's result for this local time; items with m true
                            // are not advanced on later frames.
                            h.m = k1.e_2.a(anim2, localTime);
                        }
                        if (!h.m) {
                            allDone = false;
                        }
                    }
                    // owner.d becomes true while any item is unfinished and false once every item
                    // is done, including when the list is empty.
                    owner.d.setValue(allDone ^ true);
                }
                return unit;
            }
            case 8: {
                p3.p_2 targetRatio = (p3.p_2) input;
                o.p0_2 targetRatioHolder = (o.p0_2) stateA;
                p3.p_2 startTimeRef = (p3.p_2) stateB;
                o.j_2 aspectFn = (o.j_2) extra;
                l.i_2 frame = (l.i_2) event;

                // The delta is the new frame value minus the last value stored in input. If
                // targetRatioHolder.a's result differs from the delta by more than 0.5, frame.a()
                // is called: a delta of 10 with a result of 4 leaves 6.
                float delta = ((Number) frame.e.getValue()).floatValue() - targetRatio.i;
                float newVal = targetRatioHolder.a(delta);
                // Storing the new frame value keeps the next delta incremental; stateB takes the
                // frame's value from frame.a.b.a(frame.f).
                targetRatio.i = ((Number) frame.e.getValue()).floatValue();
                startTimeRef.i = ((Number) frame.a.b.a(frame.f)).floatValue();

                if (Math.abs(delta - newVal) > 0.5f) {
                    frame.a();
                }

                aspectFn.getClass();
                return unit;
            }
            case 9: {
                p3.p_2 targetRatio = (p3.p_2) input;
                o.U_2 curRatioState = (o.U_2) stateA;
                o.r0_2 targetRatioHolder = (o.r0_2) stateB;
                FlingStopCheck onFinished = (FlingStopCheck) extra;
                l.i_2 frame = (l.i_2) event;
                float durationChange = ((Number) frame.e.getValue()).floatValue() - targetRatio.i;
                // A change rejected by o.N_2.a goes through curRatioState.c. If the remainder is
                // also rejected, frame.a() is called and the method stops without updating input;
                // otherwise the change is added to input.
                if (!o.N_2.a(durationChange)) {
                    if (!o.N_2.a(durationChange - curRatioState.c(targetRatioHolder, durationChange))) {
                        frame.a();
                        return unit;
                    }
                    targetRatio.i += durationChange;
                }
                // onFinished is then asked with the running total, and a true answer calls
                // frame.a().
                boolean cleared = (Boolean) onFinished.a(targetRatio.i);
                if (cleared) {
                    frame.a();
                }

                return unit;
            }
            default: {
                u.A_2 surface = (u.A_2) input;
                u.r_2 resultRef = (u.r_2) stateA;
                j0.X_2 stateRegistry = (j0.X_2) stateB;
                u.N_2 boundsRef = (u.N_2) extra;
                A.S_2 width = (A.S_2) event;
                // The new A.e0_2 built from stateA, stateB and extra is stored in input's c field
                // before input is wrapped into the returned A2.o_2.
                surface.c = new A.e0_2(resultRef, stateRegistry, boundsRef);
                return new A2.o_2(7, surface);
            }
        }
    }

    public StateEffectLambda(BitmapLoader loader, PlayerHolder2 holder, A.l0_2 mutableState, A.l0_2 mutableState2) {
        this.kind = 5;
        this.input = loader;
        this.extra = holder;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    /**
     * Kind 2: stateA is the flag to clear, input the value passed to R.t_2.b, stateB the stored
     * function and extra its argument.
     */
    public StateEffectLambda(f0.v_2 owner, A.l0_2 mutableState, R.t_2 focusRequester, A.l0_2 mutableState2, A.l0_2 mutableState3) {
        this.kind = 2;
        this.stateA = mutableState;
        this.input = focusRequester;
        this.stateB = mutableState2;
        this.extra = mutableState3;
    }

    /**
     * Used for the kinds with no typed constructor; the caller must supply fields whose types
     * match the casts in that kind's branch.
     */
    public StateEffectLambda(Object input, Object stateA, Object stateB, Object extra, int kind) {
        this.kind = kind;
        this.input = input;
        this.stateA = stateA;
        this.stateB = stateB;
        this.extra = extra;
    }

    /**
     * Kind 3 keeps the AppEntry in stateB and the id target in stateA, the reverse of the field
     * order in the generic constructor.
     */
    public StateEffectLambda(String key, AppEntry appEntry, o3.e_2 onSelect, A.l0_2 mutableState) {
        this.kind = 3;
        this.input = key;
        this.stateB = appEntry;
        this.extra = onSelect;
        this.stateA = mutableState;
    }

    public StateEffectLambda(List list, A.l0_2 mutableState, HashMap map, A.l0_2 mutableState2) {
        this.kind = 4;
        this.input = list;
        this.stateA = mutableState;
        this.extra = map;
        this.stateB = mutableState2;
    }
}
