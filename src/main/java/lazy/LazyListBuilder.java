package lazy;

import androidx.compose.foundation.lazy.LazyListScope;

import collection.IntervalList;

/**
 * The interval list of a lazy list scope: itemCount is the start of the next interval, and
 * intervals (an IntervalList) passes each added interval on to the real scope.
 */
public final class LazyListBuilder {
    public int itemCount;
    public final Object intervals;

    public LazyListBuilder(LazyListScope scope) {
        this.intervals = new IntervalList(scope);
    }
}
