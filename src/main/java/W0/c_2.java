package W0;

import java.util.stream.IntStream;

/** R8 name of an API-24 helper class (Api24Impl): the CharSequence stream members the callers use. */
public final class c_2 {
    private c_2() {
    }

    /** CharSequence.chars(). */
    public static IntStream c(CharSequence charSequence) {
        return charSequence.chars();
    }

    /** CharSequence.codePoints(). */
    public static IntStream d(CharSequence charSequence) {
        return charSequence.codePoints();
    }
}
