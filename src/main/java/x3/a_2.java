package x3;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** Holder of kotlin.text.Charsets.UTF_8 under its R8 name. */
public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
