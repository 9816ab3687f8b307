/*
 * Captures the arguments of one ScreensaverSourceList call (focus requesters, a LazyListState,
 * header, footer and item content) and replays that call when invoked with a Composer.
 */
package app.focus;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.Function1;
import functions.SuspendFunction2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;

public final class ScrollableContentLambda implements SuspendFunction2 {
    public final FocusRequester startPadding;
    public final FocusRequester endPadding;
    /**
     * Passed as the third argument of ScreensaverSourceList.
     */
    public final LazyListState arrangement;
    public final Function1 headerContent;
    public final FocusRequester itemSpacing;
    public final FocusRequester verticalPadding;
    public final Function1 footerContent;
    public final Function2 itemContent;

    public ScrollableContentLambda(FocusRequester aerialReceiverSurfaceScopeHelpers, FocusRequester aerialReceiverBox, LazyListState itemArrangement, Function1 function1, FocusRequester aerialReceiverSpacerHeight, FocusRequester aerialReceiverBox2, Function1 function12, Function2 suspendFunction2, int i) {
        this.startPadding = aerialReceiverSurfaceScopeHelpers;
        this.endPadding = aerialReceiverBox;
        this.arrangement = itemArrangement;
        this.headerContent = function1;
        this.itemSpacing = aerialReceiverSpacerHeight;
        this.verticalPadding = aerialReceiverBox2;
        this.footerContent = function12;
        this.itemContent = suspendFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always passes the same constant mask through updateChangedFlags, whatever this instance
        // holds.
        HomeSettingsComposablesKt.ScreensaverSourceList(
                this.startPadding,
                this.endPadding,
                this.arrangement,
                this.headerContent,
                this.itemSpacing,
                this.verticalPadding,
                this.footerContent,
                this.itemContent,
                composer,
                ComposeHelpers.updateChangedFlags(1575937));
        return Unit.INSTANCE;
    }
}
