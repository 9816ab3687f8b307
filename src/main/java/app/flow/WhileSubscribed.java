/*
 * Start mode whose instances are all equal and share one hash code.
 */
package app.flow;
import kotlin.collections.builders.ListBuilder;

public final class WhileSubscribed {

    public WhileSubscribed() {
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WhileSubscribed;
    }

    @Override
    public final int hashCode() {
        long v0 = 0;

        // Because v0 is 0, the hash is just the fixed constant below, the same for every instance,
        // as equals requires.
        int base = (int) v0 * 31;

        return base + (int) 9223372034707292160L;
    }

    @Override
    public final String toString() {
        return "SharingStarted.WhileSubscribed("
            + a3.p_2.v0(P.f_2.h(new ListBuilder(2)), null, null, null, null, 63)
            + ")";
    }
}
