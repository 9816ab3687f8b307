package o3;

import kotlin.jvm.functions.Function3;

/**
 * kotlin.jvm.functions.Function3 as the classes that R8 renamed see it: their body is g, which
 * the real invoke hands on to. Instances are real Function3s.
 */
public interface f_2 extends Function3 {
    Object g(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return g(p1, p2, p3);
    }
}
