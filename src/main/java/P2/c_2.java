package P2;

import java.util.Comparator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Static facade of kotlin.comparisons, kotlin.LazyKt and CoroutineContext.plus merged by R8. */
public final class c_2 {
    private c_2() {
    }

    public static Lazy G(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static Comparable H(Comparable a, Comparable b) {
        return ComparisonsKt.maxOf(a, b);
    }

    public static CoroutineContext M(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static Comparator h(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    public static int i(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /**
     * emoji2's load-failure callback, merged here by R8 (aerial.mitv.DispatchTask kind 3, which
     * nothing builds; no instance of this class exists). Nothing waits on the load: nothing to do.
     */
    public void K(Throwable throwable) {
    }
}
