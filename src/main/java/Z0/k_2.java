package Z0;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Dead library kind: R8 merged emoji2's font-loading code into aerial.mitv.DispatchTask (kinds 3); nothing in
 * the app builds those kinds. This type only carries the members that code names.
 */
public final class k_2 {
    public final P2.c_2 callback;
    public final ThreadPoolExecutor executor;

    public k_2(P2.c_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
