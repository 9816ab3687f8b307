package a3;

import java.util.List;

/** Holder of kotlin.collections.CollectionsKt.emptyList() under its R8 name. */
public final class w_2 {
    public static final List i = kotlin.collections.CollectionsKt.emptyList();

    private w_2() {
    }
}
