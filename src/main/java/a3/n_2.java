package a3;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Static facade of kotlin.collections.ArraysKt under its R8 name. */
public final class n_2 {
    private n_2() {
    }

    public static List S(Object[] array) {
        return ArraysKt.asList(array);
    }
}
