/*
 * Static wrappers over kotlin.text string helpers; each forwards its arguments, with ignoreCase
 * fixed to false wherever the library takes one.
 */
package x3;

import java.util.List;
import kotlin.text.StringsKt;

/** Static facade of kotlin.text.StringsKt (CharSequence and String helpers) under its R8 name. */
public final class h_2 {
    private h_2() {
    }

    /** split(delimiters) with ignoreCase and limit at their defaults (mask 6). */
    public static List B0(CharSequence text, char[] delimiters, int mask) {
        // mask is ignored: ignoreCase is false, and limit 0 means no limit on the number of parts.
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String E0(String text, char delimiter, String missing) {
        // missing is what comes back when delimiter does not occur in text.
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String F0(String text, char delimiter) {
        // Passing text as the missing value returns the whole string when the delimiter is absent,
        // so "abc" with '/' gives "abc".
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String I0(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static CharSequence J0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean k0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String m0(String text, int n) {
        return StringsKt.dropLast(text, n);
    }

    public static int o0(CharSequence text) {
        // This is length - 1, so an empty text gives -1.
        return StringsKt.getLastIndex(text);
    }

    /** indexOf(char, startIndex) with ignoreCase at its default (mask 4). */
    public static int r0(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static boolean u0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static int v0(CharSequence text, char c) {
        // Searching back from the last index finds the final occurrence of c, or -1 when there is
        // none.
        return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false);
    }
}
