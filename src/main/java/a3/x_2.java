package a3;

import java.util.Map;

/** Holder of kotlin.collections.MapsKt.emptyMap() under its R8 name. */
public final class x_2 {
    public static final Map i = kotlin.collections.MapsKt.emptyMap();

    private x_2() {
    }
}
