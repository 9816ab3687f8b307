package util;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

/** Static facade of kotlin.ResultKt and androidx.core's bundleOf under the name these callers import. */
public final class Helpers {
    private Helpers() {
    }

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** createFailure(exception). */
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
