/*
 * Several two-argument callbacks share one class; kind, set by the constructor, picks the body,
 * and the three Object fields are cast to that body's types. Kinds 0, 2, 3 and 4 repeat a
 * composable call, kind 1 handles folder creation, and kind 5 handles a drag update. Any other
 * kind forwards two Floats to the private overload.
 */
package app.wallpaper;

import app.focus.HomeSettingsComposablesKt;
import app.home.AppsViewModel;
import app.home.SelectedSource;
import app.wallpaper2.StreamRecord;
import j$.time.LocalDateTime;
import o3.Function0;
import kotlin.jvm.functions.Function2;
import p3.Intrinsics;
import Z2.Unit;

/*
 * Several two-argument callbacks and restart lambdas sharing one class;
 * kind selects which body runs.
 */
public final class StateChangeHandler
implements Function2 {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object holder;

    public StateChangeHandler(Object object, Object object2, Object object3, int n2) {
        this.kind = n2;
        this.target = object;
        this.source = object2;
        this.holder = object3;
    }

    /**
     * Same as the four-argument form, except the kind comes from the last argument.
     */
    public StateChangeHandler(Object object, Object object2, Object object3, int n2, int n3) {
        this.kind = n3;
        this.target = object;
        this.source = object2;
        this.holder = object3;
    }

    /**
     * Always selects kind 4; the string goes to source and the bitmap to target, matching what
     * kind 4 reads back.
     */
    public StateChangeHandler(String string, T.h_2 bitmapArt, M.m_2 modifier, int n2) {
        this.kind = 4;
        this.source = string;
        this.target = bitmapArt;
        this.holder = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // In kinds 0, 2, 3 and 4 the first argument is the composer and the Integer is unboxed but
        // ignored; each passes a mask built from 1.
        switch (this.kind) {
            case 0: {
                T.h_2 bitmapArt = (T.h_2)this.target;
                Function0 action = (Function0)this.source;
                Function0 action2 = (Function0)this.holder;
                ((Integer)object2).intValue();
                WidgetContentKt.drawFrostedPanel(bitmapArt, action, action2, (A.v_2)object, A.b_2.D((int)1));
                break;
            }
            case 1: {
                AppsViewModel appsViewModel = (AppsViewModel)this.target;
                SelectedSource selectedSource = (SelectedSource)this.source;
                A.l0_2 mutableState = (A.l0_2)this.holder;
                String string = (String)object;
                String string2 = (String)object2;
                Intrinsics.checkNotNullParameter(string, "key");
                // The new folder value is stored in mutableState only when there is no selected
                // source or its tag is null; updateSelection runs in every case.
                String string3 = appsViewModel.createFolder(string, string2);
                if ((selectedSource != null ? selectedSource.tag : null) == null) {
                    mutableState.setValue(string3);
                }
                HomeScreenKt.updateSelection((AppsViewModel)appsViewModel, (SelectedSource)selectedSource);
                break;
            }
            case 2: {
                PinMode pinMode = (PinMode)this.target;
                Function0 action = (Function0)this.source;
                Function0 action2 = (Function0)this.holder;
                ((Integer)object2).intValue();
                PinScreen.PinContent((PinMode)pinMode, (Function0)action, (Function0)action2, (A.v_2)object, A.b_2.D((int)1));
                break;
            }
            case 3: {
                PlayerHolder2 playerHolder2 = (PlayerHolder2)this.target;
                LocalDateTime localDateTime = (LocalDateTime)this.source;
                C3.u_2 sharedFlow = (C3.u_2)this.holder;
                ((Integer)object2).intValue();
                ScreensaverKt.VideoOverlay((PlayerHolder2)playerHolder2, (LocalDateTime)localDateTime, sharedFlow, (A.v_2)object, A.b_2.D((int)1));
                break;
            }
            case 4: {
                String string = (String)this.source;
                T.h_2 bitmapArt = (T.h_2)this.target;
                M.m_2 modifier = (M.m_2)this.holder;
                ((Integer)object2).intValue();
                HomeSettingsComposablesKt.ConnectionStatus((String)string, bitmapArt, modifier, (A.v_2)object, A.b_2.D((int)1));
                break;
            }
            case 5: {
                o.C_2 dragState = (o.C_2)this.target;
                p3.r_2 lastPosition = (p3.r_2)this.source;
                StreamRecord streamRecord = (StreamRecord)this.holder;
                f0.s_2 pointerChange = (f0.s_2)object;
                S.b_2 offset = (S.b_2)object2;
                // When the position read from the drag state differs from lastPosition.i according
                // to S.b_2.b, the S.b_2.e result of the two is folded into dragState.F through
                // S.b_2.f.
                long l2 = l0.j_2.s(dragState).c(0L);
                if (!S.b_2.b(l2, lastPosition.i)) {
                    long l3 = S.b_2.e(l2, lastPosition.i);
                    dragState.F = S.b_2.f(dragState.F, l3);
                }
                // lastPosition.i is overwritten on every call, so the next call compares against
                // this position.
                lastPosition.i = l2;
                // P.f_2.d receives the record, the pointer change and F after the update above.
                P.f_2.d((StreamRecord)streamRecord, pointerChange, dragState.F);
                B3.r_2 changeListener = dragState.C;
                // The listener is optional; when it is set, it gets an o.n_2 built from the
                // offset's packed value.
                if (changeListener != null) {
                    changeListener.v(new o.n_2(offset.a));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind treats both arguments as Floats; unboxing a null value throws.
                return invoke((p3.p_2)this.target, (o.t0_2)this.source, (o.r0_2)this.holder, (Float)object, (Float)object2);
            }
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke(p3.p_2 floatRef, o.t0_2 pager, o.r0_2 playback, float f2, float f3) {
        // The delta is f2 minus the running total floatRef.i, passed through pager.d and then
        // pager.h.
        long l2 = pager.h(pager.d(f2 - floatRef.i));
        o.t0_2 innerPager = playback.a;
        // The inner pager's c gets its own k field, the converted delta and 1; its result is
        // converted back through pager.g and pager.d.
        float f4 = pager.d(pager.g(innerPager.c(innerPager.k, l2, 1)));
        // floatRef.i accumulates each returned amount, so the next call measures its delta from
        // the new total; f3 is not read.
        floatRef.i += f4;
        return Unit.INSTANCE;
    }
}
