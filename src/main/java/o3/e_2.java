package o3;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.jvm.functions.Function2 as the classes that R8 renamed see it: their body is i, which
 * the real invoke hands on to. Instances are real Function2s.
 */
public interface e_2 extends Function2 {
    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return i(p1, p2);
    }
}
