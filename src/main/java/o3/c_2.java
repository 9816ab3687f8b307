package o3;

import kotlin.jvm.functions.Function1;

/**
 * kotlin.jvm.functions.Function1 as the classes that R8 renamed see it: their body is a, which
 * the real invoke hands on to. Instances are real Function1s.
 */
public interface c_2 extends Function1 {
    Object a(Object p1);

    @Override
    default Object invoke(Object p1) {
        return a(p1);
    }
}
