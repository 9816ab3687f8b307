package app.collections;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class EmptySets {
    private EmptySets() {
    }

    public static final Set INSTANCE = SetsKt.emptySet();
}
