/*
 * Static pass-throughs: throwOnFailure rethrows a failed Result, and getKeyType maps key down to
 * 2, key up to 1, anything else to 0.
 */
package runtime;

import kotlin.ResultKt;

/** Result.throwOnFailure and KeyEvent.type under the callers' names. */
public final class Helpers {
    private Helpers() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static int getKeyType(android.view.KeyEvent event) {
        return KeyEvents.keyType(event);
    }
}
