/*
 * Composable content lambda for the home shelf. It captures the shelf's data, animators, callbacks
 * and Compose state objects once. On each invocation it forwards them to HomeScreenKt.layoutShelf,
 * together with the layout scope, Composer and change flags it receives. It holds no logic of its
 * own. The plain values are fixed per instance, while the MutableState, State and Animatable
 * objects are shared references, so layoutShelf reads their current values each time it is
 * invoked.
 */
package app.wallpaper;

import android.content.Context;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.home.AppsViewModel;
import app.home.ShelfLayout;
import app.restriction.RestrictionPolicy;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import events.AerialReceiver;
import kotlin.jvm.functions.Function0;
import functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;

import java.util.HashMap;
import java.util.List;

public final class ComposeRenderer implements Function3 {
    /**
     * Shelf entries, stored by reference. The creator and layoutShelf see the same list object.
     */
    public final List items;
    /**
     * Indexes are passed on as given; nothing here checks them against the size of items.
     */
    public final int startIndex;
    public final int selectedIndex;
    public final Density density;
    public final boolean focused;
    /**
     * Shared Animatable instance, so layoutShelf works with whatever value it holds at call time.
     */
    public final Animatable scrollAnimator;
    public final ShelfLayout shelfLayout;
    public final int columnCount;
    public final CoroutineScope scope;
    public final AppsViewModel viewModel;
    public final String label;
    public final boolean compact;
    public final Animatable fadeAnimator;
    public final Context context;
    public final TileHandler tileHandler;
    public final FocusController focusController;
    public final boolean visible;
    /**
     * Shared Compose state holder; any write through it is seen by every holder of the same
     * object.
     */
    public final MutableState menuState;
    /**
     * Callbacks are only handed on to layoutShelf; this class never calls them itself.
     */
    public final Function1 onSelect;
    public final Function2 onMove;
    public final Function1 onHide;
    public final Function1 onPin;
    public final RestrictionPolicy restrictions;
    public final Function0 onBack;
    public final FilmStateHolder filmState;
    public final MutableState settingsState;
    public final State focusedKey;
    public final Animatable scaleAnimator;
    public final Animatable alphaAnimator;
    public final Animatable offsetAnimator;
    public final MutableState dragState;
    public final Animatable dimAnimator;
    public final boolean locked;
    public final State pendingKey;
    /**
     * Shared map passed by reference; layoutShelf gets the same instance on every call.
     */
    public final HashMap positions;
    public final MutableState overlayState;
    public final MutableState dialogState;
    public final MutableState searchState;
    public final MutableState pinState;
    public final MutableState renameState;
    public final AerialReceiver receiver;

    /**
     * Stores each argument in its field without checking it, so nulls pass straight through to
     * layoutShelf.
     */
    public ComposeRenderer(List items, int startIndex, int selectedIndex, Density density, boolean focused, Animatable scrollAnimator, ShelfLayout shelfLayout, int columnCount, CoroutineScope scope, AppsViewModel viewModel, String label, boolean compact, Animatable fadeAnimator, Context context, TileHandler tileHandler, FocusController focusController, boolean visible, MutableState menuState, Function1 onSelect, Function2 onMove, Function1 onHide, Function1 onPin, RestrictionPolicy restrictions, Function0 onBack, FilmStateHolder filmState, MutableState settingsState, State focusedKey, Animatable scaleAnimator, Animatable alphaAnimator, Animatable offsetAnimator, MutableState dragState, Animatable dimAnimator, boolean locked, State pendingKey, HashMap positions, MutableState overlayState, MutableState dialogState, MutableState searchState, MutableState pinState, MutableState renameState, AerialReceiver receiver) {
        this.items = items;
        this.startIndex = startIndex;
        this.selectedIndex = selectedIndex;
        this.density = density;
        this.focused = focused;
        this.scrollAnimator = scrollAnimator;
        this.shelfLayout = shelfLayout;
        this.columnCount = columnCount;
        this.scope = scope;
        this.viewModel = viewModel;
        this.label = label;
        this.compact = compact;
        this.fadeAnimator = fadeAnimator;
        this.context = context;
        this.tileHandler = tileHandler;
        this.focusController = focusController;
        this.visible = visible;
        this.menuState = menuState;
        this.onSelect = onSelect;
        this.onMove = onMove;
        this.onHide = onHide;
        this.onPin = onPin;
        this.restrictions = restrictions;
        this.onBack = onBack;
        this.filmState = filmState;
        this.settingsState = settingsState;
        this.focusedKey = focusedKey;
        this.scaleAnimator = scaleAnimator;
        this.alphaAnimator = alphaAnimator;
        this.offsetAnimator = offsetAnimator;
        this.dragState = dragState;
        this.dimAnimator = dimAnimator;
        this.locked = locked;
        this.pendingKey = pendingKey;
        this.positions = positions;
        this.overlayState = overlayState;
        this.dialogState = dialogState;
        this.searchState = searchState;
        this.pinState = pinState;
        this.renameState = renameState;
        this.receiver = receiver;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The first argument is cast to the layout scope, the second to Composer, and the third is
        // unboxed to int. A null or non-Integer third argument throws before layoutShelf runs.
        androidx.compose.foundation.layout.c_2 layoutScope = (androidx.compose.foundation.layout.c_2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The argument order must match layoutShelf's parameter list exactly. The captured fields
        // come first, then the layout scope, Composer and change flags.
        HomeScreenKt.layoutShelf(this.items, this.startIndex, this.selectedIndex, this.density, this.focused, this.scrollAnimator, this.shelfLayout, this.columnCount, this.scope, this.viewModel, this.label, this.compact, this.fadeAnimator, this.context, this.tileHandler, this.focusController, this.visible, this.menuState, this.onSelect, this.onMove, this.onHide, this.onPin, this.restrictions, this.onBack, this.filmState, this.settingsState, this.focusedKey, this.scaleAnimator, this.alphaAnimator, this.offsetAnimator, this.dragState, this.dimAnimator, this.locked, this.pendingKey, this.positions, this.overlayState, this.dialogState, this.searchState, this.pinState, this.renameState, this.receiver, layoutScope, composer, changed);
        // Returns Unit because the content yields no value; its effect is whatever layoutShelf
        // emits into the Composer.
        return Unit.INSTANCE;
    }
}
