package z3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Holder of the kotlinx.coroutines Dispatchers under its R8 name. */
public final class K_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private K_2() {
    }

    public static CoroutineDispatcher a() {
        return Dispatchers.getIO();
    }
}
