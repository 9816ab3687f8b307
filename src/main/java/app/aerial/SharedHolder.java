package app.aerial;

import androidx.compose.runtime.Composer;

public final class SharedHolder {
    /**
     * The one Composer.Empty marker, shared under the names the callers use.
     */
    public static final Object instance = Composer.Companion.getEmpty();
    public static final Object EMPTY = instance;
    public static final Object empty = instance;
    public static final Object Empty = instance;
}
