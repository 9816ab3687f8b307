/*
 * Lazy-list item content that lays out one row of wallpaper tiles. rows.get(index) gives a Pair:
 * the first Wallpaper fills the first slot, and the optional second fills the second slot, or an
 * empty SpacerBox does when it is null. For each tile it works out the FocusEdge set the tile sits
 * on and which of the four shared FocusRequesters it gets. It does this by comparing wallpaper ids
 * with the first and last entries of wallpapers, by the row index and by hasTrailingItem.
 * keyHandler and onEdgesFocused are wrapped per tile as FocusSetKeyHandler and FocusSetCallback
 * bound to that tile's set, remembered in the composer and passed to
 * HomeSettingsComposablesKt.PhotoSourceTile.
 */
package app.focus;

import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import app.aerial.SharedHolder;
import app.core.AppHelper;
import app.wallpaper2.Wallpaper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.builders.SetBuilder;
import collections.CollectionUtils;
import collections.EmptySets;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import internal.Intrinsics;
import layout.Arrangement;
import layout.ColumnSpec;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.lazy.LazyItemScope;
import node.ComposeNodeConstants;
import node.ComposeNodeFactory;
import node.ComposeNodeFactory2;
import node.NodeSetter;
import ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import util.StdlibHelpers;
import j1.ComposeHelpersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FocusRequesterRowContent implements Function4 {

    public final ArrayList rows;

    public final List wallpapers;

    public final FocusRequester firstRequester;

    public final FocusRequester lastRequester;

    public final FocusRequester leadingRequester;

    public final FocusRequester trailingRequester;

    public final boolean hasTrailingItem;

    public final Function2 keyHandler;

    public final Function1 onEdgesFocused;

    public FocusRequesterRowContent(ArrayList rows, List wallpapers, FocusRequester firstRequester, FocusRequester lastRequester, FocusRequester leadingRequester, FocusRequester trailingRequester, boolean hasTrailingItem, Function2 keyHandler, Function1 onEdgesFocused) {
        this.rows = rows;
        this.wallpapers = wallpapers;
        this.firstRequester = firstRequester;
        this.lastRequester = lastRequester;
        this.leadingRequester = leadingRequester;
        this.trailingRequester = trailingRequester;
        this.hasTrailingItem = hasTrailingItem;
        this.keyHandler = keyHandler;
        this.onEdgesFocused = onEdgesFocused;
    }

    @Override
    public final Object invoke(Object rowScope, Object index, Object composer, Object changed) {
        int i;
        LazyItemScope rowScope2 = (LazyItemScope) rowScope;
        int intValue = ((Number) index).intValue();
        Composer composer2 = (Composer) composer;
        int intValue2 = ((Number) changed).intValue();
        // Changed-flag bookkeeping for the two arguments. The bits under mask 6 (rowScope) and
        // mask 48 (index) are filled in only when the caller left them unset: 4 or 32 means
        // changed, and 2 or 16 means unchanged.
        if ((intValue2 & 6) == 0) {
            if (composer2.changed(rowScope2)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue2 |= i;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer2.changed(intValue) ? 32 : 16;
        }
        // Skipping is offered only when the masked flags equal 146. For example, incoming flags of
        // 128 with rowScope and index both unchanged become 128|2|16 = 146, and 146 & 147 is 146,
        // so the composer may skip to the group end.
        if (!composer2.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // index must be a valid position in rows, or ArrayList.get throws before any group is
        // started.
        Pair pair = (Pair) this.rows.get(intValue);
        composer2.startReplaceGroup(-628621439);
        Wallpaper wallpaper = (Wallpaper) pair.getFirst();
        Wallpaper wallpaper2 = (Wallpaper) pair.getSecond();
        // The same 168 is passed to the SpacerBox that stands in for a missing second tile.
        float f = 168;
        Modifier.Companion modifier = ModifierCompanion.INSTANCE;
        Modifier columnModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.a_2.q(modifier, f));
        MeasurePolicy rowPolicy = ColumnSpec.rowPolicy(Arrangement.spacedBy(12), Alignment.CenterVertically, composer2, 6);
        long compositeKeyHash = composer2.getCompositeKeyHashCode();
        // Folds the 64-bit composite key hash into an int by XORing its high and low halves. For
        // example, 0x0000000100000002 becomes 3.
        int i6 = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
        CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
        Modifier modifier2 = AppHelper.rememberModifierGroup(composer2, columnModifier);
        ComposeNodeFactory.NODE_TYPE.getClass();
        ComposeNodeFactory2 constructor = ComposeNodeConstants.CONSTRUCTOR;
        // Emits the row's layout node. A node is created only while inserting and is reused
        // otherwise. The measure policy, composition locals and modifier are then written. The
        // hash is written only when inserting or when it differs from the remembered value.
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        ComposeHelpers.updateValue(composer2, rowPolicy, ComposeNodeConstants.SET_MEASURE_POLICY);
        ComposeHelpers.updateValue(composer2, currentCompositionLocalMap, ComposeNodeConstants.SET_LOCALS);
        NodeSetter setValueFn = ComposeNodeConstants.SET_HASH;
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i6))) {
            ComposeRuntime.setCompositeKeyHash(i6, composer2, i6, setValueFn);
        }
        ComposeHelpers.updateValue(composer2, modifier2, ComposeNodeConstants.SET_MODIFIER);
        List list = this.wallpapers;
        Wallpaper firstWallpaper = (Wallpaper) CollectionUtils.firstOrNull(list);
        // Tiles are matched to the ends of wallpapers by id. With an empty wallpapers list, both
        // comparisons are made against null.
        boolean areEqual = Intrinsics.areEqual(wallpaper.id, firstWallpaper != null ? firstWallpaper.id : null);
        Wallpaper lastWallpaper = (Wallpaper) CollectionUtils.lastOrNull(list);
        boolean areEqual2 = Intrinsics.areEqual(wallpaper.id, lastWallpaper != null ? lastWallpaper.id : null);
        boolean z = wallpaper2 == null;
        SetBuilder edgeListBuilder = new SetBuilder();
        // The first-slot tile always carries First. It also carries Last when it is alone in its
        // row and hasTrailingItem is false; a lone final tile with nothing trailing, for example,
        // gets {First, Last}.
        edgeListBuilder.add(FocusEdge.First);
        boolean z2 = this.hasTrailingItem;
        if (z && !z2) {
            edgeListBuilder.add(FocusEdge.Last);
        }
        Set builder = StdlibHelpers.buildEdgeSet(edgeListBuilder);
        // First-slot requesters are assigned as follows. firstRequester goes only to the first
        // wallpaper. lastRequester goes only to the last wallpaper, and only when nothing trails.
        // leadingRequester goes to the first wallpaper or to any tile in row 0. trailingRequester
        // goes only to a lone tile that is followed by the trailing item.
        FocusRequester focusRequester = areEqual ? this.firstRequester : null;
        FocusRequester focusRequester2 = (!areEqual2 || z2) ? null : this.lastRequester;
        FocusRequester focusRequester3 = (areEqual || intValue == 0) ? this.leadingRequester : null;
        FocusRequester focusRequester4 = (!z || !z2) ? null : this.trailingRequester;
        boolean z3 = z && !z2;
        Function2 function2 = this.keyHandler;
        boolean changed2 = composer2.changed(function2) | composer2.changedInstance(builder);
        Object rememberedValue = composer2.rememberedValue();
        Object empty = SharedHolder.instance;
        FocusRequester aerialReceiver = focusRequester;
        // The wrapped handler and callback are rebuilt when the wrapped function or the edge-set
        // instance differs from the last composition; otherwise the remembered objects are reused.
        if (changed2 || rememberedValue == empty) {
            FocusSetKeyHandler focusSetKeyHandler = new FocusSetKeyHandler(function2, builder, 1);
            composer2.updateRememberedValue(focusSetKeyHandler);
            rememberedValue = focusSetKeyHandler;
        }
        Function1 function1 = (Function1) rememberedValue;
        Function1 function12 = this.onEdgesFocused;
        boolean changed3 = composer2.changed(function12) | composer2.changedInstance(builder);
        Object rememberedValue2 = composer2.rememberedValue();
        if (changed3 || rememberedValue2 == empty) {
            FocusSetCallback focusSetCallback = new FocusSetCallback(function12, builder, 1);
            composer2.updateRememberedValue(focusSetCallback);
            rememberedValue2 = focusSetCallback;
        }
        HomeSettingsComposablesKt.PhotoSourceTile(wallpaper, aerialReceiver, focusRequester3, focusRequester2, focusRequester4, true, z3, function1, (Function0) rememberedValue2, composer2, 196608, 0);
        // The second slot never carries First. Its set is {Last} when nothing trails and empty
        // when a trailing item follows. In that case the tile gets trailingRequester and never
        // lastRequester.
        if (wallpaper2 != null) {
            composer2.startReplaceGroup(695838181);
            Wallpaper lastWallpaper2 = (Wallpaper) CollectionUtils.lastOrNull(list);
            boolean areEqual3 = Intrinsics.areEqual(wallpaper2.id, lastWallpaper2 != null ? lastWallpaper2.id : null);
            Set e = z2 ? EmptySets.INSTANCE : StdlibHelpers.edgeSet(FocusEdge.Last);
            FocusRequester aerialReceiver2 = (!areEqual3 || z2) ? null : this.lastRequester;
            // The second tile never gets firstRequester; it passes null there, and it gets
            // leadingRequester only in row 0.
            FocusRequester aerialReceiver3 = intValue == 0 ? this.leadingRequester : null;
            FocusRequester aerialReceiver4 = z2 ? this.trailingRequester : null;
            boolean z4 = !z2;
            boolean changed4 = composer2.changed(function2) | composer2.changedInstance(e);
            Object rememberedValue3 = composer2.rememberedValue();
            if (changed4 || rememberedValue3 == empty) {
                FocusSetKeyHandler focusSetKeyHandler2 = new FocusSetKeyHandler(function2, e, 0);
                composer2.updateRememberedValue(focusSetKeyHandler2);
                rememberedValue3 = focusSetKeyHandler2;
            }
            Function1 function13 = (Function1) rememberedValue3;
            boolean changed5 = composer2.changed(function12) | composer2.changedInstance(e);
            Object rememberedValue4 = composer2.rememberedValue();
            if (changed5 || rememberedValue4 == empty) {
                FocusSetCallback focusSetCallback2 = new FocusSetCallback(function12, e, 0);
                composer2.updateRememberedValue(focusSetCallback2);
                rememberedValue4 = focusSetCallback2;
            }
            HomeSettingsComposablesKt.PhotoSourceTile(wallpaper2, null, aerialReceiver3, aerialReceiver2, aerialReceiver4, false, z4, function13, (Function0) rememberedValue4, composer2, 48, 32);
            composer2.endReplaceGroup();
        } else {
            // The two-tile and one-tile branches use separate replace-group keys. When a row's
            // shape changes, the slot contents of one branch are therefore not reused for the
            // other.
            composer2.startReplaceGroup(696674778);
            ComposeHelpersKt.SpacerBox(composer2, androidx.compose.foundation.layout.a_2.p(modifier, f, 124));
            composer2.endReplaceGroup();
        }
        composer2.endNode();
        composer2.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
