/*
 * Adapts a wrapped one-argument function to four input shapes selected by kind. Kind 0 converts an
 * edge set to FocusEdge values, kind 1 unwraps an R.w_2 through a(), and kind 2 records a K.f_2
 * result into shared K.n_2 state. Any other kind passes a Long straight through.
 */
package app.focus;

import Z2.Unit;
import p3.Intrinsics;

import java.util.ArrayList;
import java.util.Set;

public final class EdgeSetCallback implements o3.Function1 {
    public final int kind;
    public final o3.Function1 delegate;

    public EdgeSetCallback(o3.Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
        case 0: {
            o3.Function1 function = this.delegate;
            Set edges = (Set) arg;
            Intrinsics.checkNotNullParameter(edges, "edges");
            Iterable edgeItems = (Iterable) edges;
            ArrayList mapped = new ArrayList<>(a3.q_2.h0(edgeItems, 10));
            for (w2.g_2 edge : (Iterable<w2.g_2>) edgeItems) {
                // Only w2.g_2.First maps to FocusEdge.First; every other edge becomes
                // FocusEdge.Last.
                mapped.add(edge == w2.g_2.First ? FocusEdge.First : FocusEdge.Last);
            }
            function.invoke(a3.p_2.N0(mapped));
            return Unit.INSTANCE;
        }
        case 1: {
            o3.Function1 function = this.delegate;
            R.w_2 it = (R.w_2) arg;
            Intrinsics.checkNotNullParameter(it, "it");
            function.invoke(it.a());
            return Unit.INSTANCE;
        }
        case 2: {
            K.f_2 snapshot = (K.f_2) this.delegate.invoke((K.l_2) arg);
            // The shared K.n_2.d field is updated while holding the lock object K.n_2.c, and the
            // delegate's result is then returned as it is.
            synchronized (K.n_2.c) {
                K.n_2.d = K.n_2.d.f(snapshot.g());
            }
            return snapshot;
        }
        default: {
            o3.Function1 function = this.delegate;
            Long value = (Long) arg;
            // Unlike kinds 0 and 1, this branch returns the delegate's result rather than Unit.
            return function.invoke(value);
        }
        }
    }
}
