package o3;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.jvm.functions.Function0 as the classes that R8 renamed see it: their body is b, which
 * the real invoke hands on to. Instances are real Function0s.
 */
public interface a_2 extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
