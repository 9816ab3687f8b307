package E3;

import kotlinx.coroutines.internal.SystemPropsKt;

/** Static facade of kotlinx.coroutines system-property helpers under its R8 name. */
public final class a_2 {
    private a_2() {
    }

    public static int j(String propertyName, int defaultValue, int minValue, int maxValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, minValue, maxValue);
    }
}
