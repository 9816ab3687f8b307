/*
 * Emits one layout node measured as a Box with spacedBy(10) and CenterStart alignment, and fills
 * it with one OptionRow per entry of items. Each entry is a Pair of key and label, where the label
 * is either a string resource id or any object turned into text. A row is marked selected when its
 * key equals selectedKey, and the first and last rows receive the focus requesters given to the
 * lambda. Each row's three callbacks are kept in composer slots and are rebuilt only when their
 * inputs change.
 */
package app.focus;

import androidx.compose.runtime.CompositionLocalMap;
import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.aerial.DispatchTask;

import app.aerial.SharedHolder;
import kotlin.Pair;
import kotlin.Unit;
import app.core.AppHelper;
import kotlin.jvm.functions.Function0;
import functions.Function1;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;
import layout.Arrangement;
import layout.BoxLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import lists.ResultKt;
import androidx.compose.ui.focus.FocusRequester;
import resources.StringResources;
import tree.ComposeNodeConstants;
import tree.ComposeNodeFactory;
import tree.ComposeNodeFactory2;
import tree.NodeSetter;
import ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import functions.Action;

public final class ChipGroupLambda implements SuspendFunction2 {
    /**
     * Expected to hold Pair entries; any other element fails the cast inside the loop.
     */
    public final List items;
    public final Object selectedKey;
    public final FocusRequester startShape;
    public final FocusRequester leadingShape;
    public final FocusRequester trailingShape;
    public final Function1 onSelect;
    public final boolean enabled;
    public final boolean multiSelect;
    public final Function2 itemContent;
    public final Function1 onLongPress;

    public ChipGroupLambda(List list, Object obj, FocusRequester aerialReceiverStartShape, FocusRequester aerialReceiverRowItem, FocusRequester aerialReceiverBox, Function1 function1, boolean z, boolean z2, Function2 suspendFunction2, Function1 function12) {
        this.items = list;
        this.selectedKey = obj;
        this.startShape = aerialReceiverStartShape;
        this.leadingShape = aerialReceiverRowItem;
        this.trailingShape = aerialReceiverBox;
        this.onSelect = function1;
        this.enabled = z;
        this.multiSelect = z2;
        this.itemContent = suspendFunction2;
        this.onLongPress = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The body runs only when shouldExecute allows it for the low bits of the changed mask;
        // otherwise the whole group is skipped at skipToGroupEnd.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            MeasurePolicy boxMeasurePolicyBox = BoxLayout.Box(Arrangement.spacedBy(10), Alignment.CenterStart, composer, 6);
            long j = composer.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into an int by XOR-ing its high and low halves,
            // e.g. 0x0000000100000002 gives 1 ^ 2 = 3.
            int i = (int) (j ^ (j >>> 32));
            CompositionLocalMap composeCallbackCurrentDensity = composer.getCurrentCompositionLocalMap();
            Modifier modifier = AppHelper.rememberModifierGroup(composer, ModifierCompanion.INSTANCE);
            ComposeNodeFactory.Instance.getClass();
            ComposeNodeFactory2 composeNodeFactory2 = ComposeNodeConstants.Constructor;
            composer.startNode();
            // A new node is built from the constructor factory only while inserting; on
            // recomposition the node already in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory2);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, boxMeasurePolicyBox, ComposeNodeConstants.SetMeasurePolicy);
            ComposeHelpers.set(composer, composeCallbackCurrentDensity, ComposeNodeConstants.SetDensity);
            NodeSetter nodeSetter = ComposeNodeConstants.SetNode;
            // The node is written with the hash only on insertion or when the remembered value
            // differs from it, so an unchanged hash causes no write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                ComposeRuntime.updateNode(i, composer, i, nodeSetter);
            }
            ComposeHelpers.set(composer, modifier, ComposeNodeConstants.SetModifier);
            // One replaceable group wraps the whole loop, so a change in the number of items stays
            // inside this group.
            composer.startReplaceableGroup(255998113);
            List list = this.items;
            Iterator it = list.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i3 = i2 + 1;
                // A negative index means the counter wrapped past Integer.MAX_VALUE; that case
                // goes to throwIndexOverflow.
                if (i2 < 0) {
                    ResultKt.throwIndexOverflow();
                    throw null;
                }
                Pair pair2 = (Pair) next;
                Object obj3 = pair2.getFirst();
                Object obj4 = pair2.getSecond();
                String string;
                // Each branch opens its own group key, so switching a label between resource id
                // and plain value keeps the slot table aligned; the non-Integer branch opens an
                // empty group for the same reason.
                if (obj4 instanceof Integer) {
                    composer.startReplaceableGroup(-274685995);
                    string = StringResources.stringResource(((Number) obj4).intValue(), composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(-274685013);
                    composer.endReplaceGroup();
                    // A null label would throw a NullPointerException here.
                    string = obj4.toString();
                }
                boolean z = Intrinsics.areEqual(this.selectedKey, obj3);
                // For three items, index 0 gets startShape and leadingShape, index 2 gets
                // trailingShape and index 1 gets none; with one item that single row is both first
                // and last and gets all three; an empty list emits an empty box.
                boolean z2 = i2 == 0;
                boolean z3 = i2 == ResultKt.getLastIndex(list);
                FocusRequester aerialReceiverBox = i2 == 0 ? this.startShape : null;
                FocusRequester aerialReceiverBox2 = i2 == 0 ? this.leadingShape : null;
                FocusRequester aerialReceiverBox3 = i2 == ResultKt.getLastIndex(list) ? this.trailingShape : null;
                Function1 function1 = this.onSelect;
                boolean z4 = this.enabled;
                boolean z5 = this.multiSelect;
                // The non-short-circuit | makes every changed call run, so each one records its
                // value in its own slot in the same order on every pass.
                boolean zChanged = composer.changed(function1) | composer.changed(z4) | composer.changed(z5);
                Object objRememberedValue = composer.rememberedValue();
                Object emptyMarker = SharedHolder.instance;
                // The SharedHolder marker means the slot has never been written, so the callback
                // is built on first composition as well as on any change.
                if (zChanged || objRememberedValue == emptyMarker) {
                    objRememberedValue = new FocusSelectAllLambda(function1, z4, z5);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Action action = (Action) objRememberedValue;
                Function2 suspendFunction2 = this.itemContent;
                boolean zChanged2 = composer.changed(suspendFunction2) | composer.changed(z4) | composer.changed(z5);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue2 == emptyMarker) {
                    objRememberedValue2 = new KeyEventHandler(suspendFunction2, z4, z5);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Function1 function12 = (Function1) objRememberedValue2;
                Function1 function13 = this.onLongPress;
                // The long-press task is keyed on this row's item key as well, so each row's task
                // holds its own key.
                boolean zChanged3 = composer.changed(function13) | composer.changedInstance(obj3);
                Object objRememberedValue3 = composer.rememberedValue();
                if (zChanged3 || objRememberedValue3 == emptyMarker) {
                    objRememberedValue3 = new DispatchTask(function13, 15, obj3);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                HomeSettingsComposablesKt.OptionRow(string, z, action, false, z2, z3, aerialReceiverBox, aerialReceiverBox2, aerialReceiverBox3, z4, z5, function12, (Function0) objRememberedValue3, composer, 0, 0, 520);
                i2 = i3;
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
