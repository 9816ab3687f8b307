package app.wallpaper;

import app.orchard.tv.MainActivity;

public final class LifecycleCallback implements androidx.lifecycle.s_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void e(androidx.lifecycle.u_2 source, androidx.lifecycle.n_2 event) {
        // kind decides what first and second hold. Any value other than 0 takes the default
        // branch, whose casts must then fit.
        switch (kind) {
            case 0:
                A.o1_2 stateHolder = (A.l0_2) first;
                A.s0_2 unitState = (A.s0_2) second;
                androidx.lifecycle.n_2 onStopEvent = androidx.lifecycle.n_2.ON_STOP;
                // The counter rises once per stop, and only while the held value's b() gives true.
                if (event == onStopEvent && ((Boolean) (((o3.a_2) stateHolder.getValue())).b()).booleanValue()) {
                    unitState.i(unitState.h() + 1);
                }
                break;
            default:
                b.z_2 paymentHandler = (b.z_2) first;
                MainActivity activity = (MainActivity) second;
                androidx.lifecycle.n_2 onCreateEvent = androidx.lifecycle.n_2.ON_CREATE;
                if (event == onCreateEvent) {
                    // e is assigned before d runs, and only on create.
                    paymentHandler.e = W0.e_2.c(activity);
                    paymentHandler.d(paymentHandler.g);
                }
                break;
        }
    }
}
