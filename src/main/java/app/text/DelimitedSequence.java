/*
 * Stores an input, an int limit and a SuspendFunction2 as public fields so that
 * DelimitedRangeIterator can read them through the reference it is given.
 */
package app.text;

import internal.Intrinsics;
import kotlin.sequences.Sequence;
import functions.SuspendFunction2;

import java.util.Iterator;

/**
 * A sequence over the input whose ranges are produced by {@link DelimitedRangeIterator}.
 */
public final class DelimitedSequence implements Sequence {
    public final CharSequence input;
    public final int limit;
    public final SuspendFunction2 nextFunction;

    public DelimitedSequence(CharSequence input, int limit, SuspendFunction2 nextFunction) {
        // Only input is checked for null; limit and nextFunction are stored as given.
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.limit = limit;
        this.nextFunction = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        // Returns a new iterator object on every call.
        return new DelimitedRangeIterator(this);
    }
}
