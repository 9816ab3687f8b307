package Z2;

import kotlin.Unit;

/** Holder of kotlin.Unit.INSTANCE under the R8 name of Unit's static field. */
public final class o_2 {
    public static final Unit a = Unit.INSTANCE;

    private o_2() {
    }
}
