package app.text;

import kotlin.text.StringsKt;

/** Static facade of kotlin.text.StringsKt (String/JVM helpers) under its R8 name. */
public final class o_2 {
    private o_2() {
    }

    /** equals(other, ignoreCase = true). */
    public static boolean c0(String string, String other) {
        return StringsKt.equals(string, other, true);
    }
}
