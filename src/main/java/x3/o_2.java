package x3;

import kotlin.text.StringsKt;

/** Static facade of kotlin.text.StringsKt (String/JVM and number parsing helpers) under its R8 name. */
public final class o_2 {
    private o_2() {
    }

    public static String e0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean g0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static Integer h0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long j0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
