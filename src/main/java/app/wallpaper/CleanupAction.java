/*
 * Undo actions run when a disposable effect ends; kind picks which registration to reverse, with
 * target as the owner and payload as the registered item. Kind 0 unregisters a ClockReceiver from
 * a Context and passes any throwable to P.f_2.t. Kind 1 passes a LifecycleCallback to the target's
 * f. Kinds 2 to 5 remove an entry or animation from a container's collection. Kinds 6 and 7
 * unregister component callbacks from the application context. Kind 8 and the default branch pass
 * the payload to the target's collections.
 */
package app.wallpaper;

import A.DisposableEffectResult;
import A.DisposableEffectScope;
import android.content.Context;
import o3.Function1;

public final class CleanupAction implements DisposableEffectResult {
    /**
     * Fixed at construction; dispose maps each value to one cast of target and payload, so a kind
     * paired with the wrong objects fails there with a ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * General constructor; its arguments come in the order target, kind, payload.
     */
    public CleanupAction(Object obj, int i4, Object obj2) {
        this.kind = i4;
        this.target = obj;
        this.payload = obj2;
    }

    public final Object payload;

    /**
     * Kind 0 shortcut; the scope is not stored, only the context and the receiver.
     */
    public CleanupAction(DisposableEffectScope scope, Context context, ClockReceiver clockReceiver) {
        this.kind = 0;
        this.target = context;
        this.payload = clockReceiver;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; the catch keeps that and any other throwable from escaping dispose.
                try {
                    ((Context) this.target).unregisterReceiver((ClockReceiver) this.payload);
                } catch (Throwable th) {
                    P.f_2.t(th);
                }
                return;
            case 1:
                ((androidx.lifecycle.w_2) this.target).f((LifecycleCallback) this.payload);
                return;
            case 2: {
                l.D_2 owner = (l.D_2) this.target;
                l.B_2 entry = (l.B_2) this.payload;
                owner.a.j(entry);
                return;
            }
            case 3: {
                l.c0_2 container = (l.c0_2) this.target;
                l.c0_2 child = (l.c0_2) this.payload;
                container.j.remove(child);
                return;
            }
            case 4: {
                l.c0_2 container = (l.c0_2) this.target;
                // The state's value is read when dispose runs, not when the action was built; a
                // null value removes nothing.
                l.W_2 value = (l.W_2) ((l.X_2) this.payload).b.getValue();
                if (value != null) {
                    l.a0_2 animation = value.i;
                    container.i.remove(animation);
                }
                return;
            }
            case 5: {
                l.c0_2 container = (l.c0_2) this.target;
                l.a0_2 animation = (l.a0_2) this.payload;
                container.i.remove(animation);
                return;
            }
            case 6:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((m0.K_2) this.payload);
                return;
            case 7:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((m0.L_2) this.payload);
                return;
            case 8:
                ((u.K_2) this.target).k.k(this.payload);
                return;
            default:
                ((x.o_2) this.target).c.remove((Function1) this.payload);
        }
    }
}
