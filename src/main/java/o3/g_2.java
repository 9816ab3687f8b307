package o3;

import kotlin.jvm.functions.Function4;

/**
 * kotlin.jvm.functions.Function4 as the classes that R8 renamed see it: their body is j, which
 * the real invoke hands on to. Instances are real Function4s.
 */
public interface g_2 extends Function4 {
    Object j(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return j(p1, p2, p3, p4);
    }
}
