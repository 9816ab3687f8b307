/*
 * Acts as the content block of a lazy row. It wraps the incoming scope and appends one interval
 * covering every element of items. Each item in that interval is described by an item-provider
 * lambda, a ValueHolderAction over the same list, and a composable lambda that draws rows through
 * FocusRequesterRowContent with the captured focus requesters, flags and content callbacks.
 */
package app.focus;

import app.aerial.ComposeLocalState;
import aerial.ItemProviderLambda;
import kotlin.Unit;
import checks.Preconditions;
import collection.IntervalList;
import functions.Function1;
import kotlin.jvm.functions.Function2;
import intervals.LazyItemInterval;
import intrinsics.Intrinsics;
import lazy.LazyListBuilder;
import list.LazyListScopeImpl;
import androidx.compose.ui.focus.FocusRequester;
import app.settings.ListItemCallback;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.ArrayList;
import java.util.List;

public final class LazyRowItemsBuilder implements Function1 {
    public final ArrayList items;
    public final List itemKeys;
    public final FocusRequester startPadding;
    public final FocusRequester endPadding;
    public final FocusRequester itemSpacing;
    public final FocusRequester verticalPadding;
    public final boolean reverseLayout;
    public final Function2 itemContent;
    public final Function1 headerContent;

    public LazyRowItemsBuilder(ArrayList arrayList, List list, FocusRequester aerialReceiverBox, FocusRequester aerialReceiverStartRestartGroup, FocusRequester aerialReceiverBox2, FocusRequester aerialReceiverBox3, boolean z, Function2 suspendFunction2, Function1 function1) {
        this.items = arrayList;
        this.itemKeys = list;
        this.startPadding = aerialReceiverBox;
        this.endPadding = aerialReceiverStartRestartGroup;
        this.itemSpacing = aerialReceiverBox2;
        this.verticalPadding = aerialReceiverBox3;
        this.reverseLayout = z;
        this.itemContent = suspendFunction2;
        this.headerContent = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScopeImpl lazyListScopeImpl = new LazyListScopeImpl(obj);
        // Fails fast with the receiver name if the wrapped scope is null.
        Intrinsics.checkNotNullParameter(lazyListScopeImpl, "$this$LazyRow");
        ListItemCallback listItemCallback = new ListItemCallback(3, (byte) 0);
        ArrayList arrayList = this.items;
        // The composable lambda uses a fixed key and is built afresh on each invocation, so each
        // call registers a new interval content object.
        ComposeLocalState composeLocalState = new ComposeLocalState(
                new ItemProviderLambda(listItemCallback, 1, this.items),
                new ValueHolderAction(arrayList),
                new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new FocusRequesterRowContent(arrayList, this.itemKeys, this.startPadding, this.endPadding, this.itemSpacing, this.verticalPadding, this.reverseLayout, this.itemContent, this.headerContent)),
                16);
        // The size is read once here; elements added to the list afterwards are not counted in
        // this interval.
        int size = arrayList.size();
        LazyListBuilder lazyListBuilder = lazyListScopeImpl.builder;
        lazyListBuilder.getClass();
        if (size < 0) {
            Preconditions.checkArgument("size should be >=0");
        }
        // An empty list adds no interval and leaves itemCount unchanged.
        if (size != 0) {
            // The interval starts at the builder's current count: with 4 items already registered
            // and a list of 3, it covers indices 4 to 6 and itemCount becomes 7.
            LazyItemInterval lazyItemInterval = new LazyItemInterval(lazyListBuilder.itemCount, size, composeLocalState);
            lazyListBuilder.itemCount += size;
            ((IntervalList) lazyListBuilder.intervals).add(lazyItemInterval);
        }
        return Unit.INSTANCE;
    }
}
