/*
 * Wraps a function so that transforming a CompositionLocalMap calls it with that map and returns
 * its result. Equality and hashing depend only on the wrapped function, so two holders of the same
 * function compare equal.
 */
package app.aerial;
import androidx.compose.runtime.CompositionLocalMap;

import app.functions.Function1;
import app.internal.Intrinsics;

public final class ComputedValueHolder implements Transformer {
    public final Function1 compute;

    public ComputedValueHolder(Function1 compute) {
        this.compute = compute;
    }

    @Override
    public Object transform(CompositionLocalMap loadState) {
        return this.compute.invoke(loadState);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComputedValueHolder)) {
            return false;
        }
        Object other = o;
        // Compares the wrapped functions with areEqual, which matches hashCode below.
        if (!Intrinsics.areEqual(this.compute, ((ComputedValueHolder) other).compute)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
