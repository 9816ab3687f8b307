package collection;

import androidx.compose.foundation.lazy.LazyListScope;

import app.aerial.ComposeLocalState;
import intervals.LazyItemInterval;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * A lazy list scope's intervals: add registers the interval's items with the real scope
 * (LazyListScope.items with the interval's key, content type and item content).
 */
public final class IntervalList {
    private final LazyListScope scope;

    public IntervalList(LazyListScope scope) {
        this.scope = scope;
    }

    public final void add(LazyItemInterval interval) {
        ComposeLocalState content = (ComposeLocalState) interval.value;
        scope.items(interval.size, (Function1) content.key, (Function1) content.type, (Function4) content.item);
    }
}
