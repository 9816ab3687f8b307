package list;

import androidx.compose.foundation.lazy.LazyListScope;

import lazy.LazyListBuilder;

/**
 * The LazyRow content scope as the photo-source row builder (app.focus.LazyRowItemsBuilder) fills
 * it: builder's intervals hand each added interval to the real scope's items().
 */
public final class LazyListScopeImpl {
    public final LazyListBuilder builder;

    public LazyListScopeImpl(Object scope) {
        this.builder = new LazyListBuilder((LazyListScope) scope);
    }
}
