package app.focus;

import android.content.Context;

import actions.StateAction;
import androidx.compose.runtime.CompositionLocalMap;
import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import aerial.ScopedAction;
import app.aerial.SharedHolder;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import kotlin.Unit;
import app.core.AppHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import intrinsics.Intrinsics;
import layout.BoxPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.focus.FocusRequester;
import resources.StringResources;
import tree.ComposeNodeConstants;
import tree.ComposeNodeFactory;
import tree.ComposeNodeFactory2;
import tree.NodeSetter;
import ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import app.wallpaper.ActionTask;
import functions.SuspendFunction2;
import functions.Action;

/**
 * Mode 0 shows a card whose label and action depend on several states; mode 1 wraps a card in a
 * centered Box whose focus changes are reported to a scoped action. The Object fields hold
 * different types per mode, so each constructor fixes the mode and the casts in invoke follow it.
 * Callbacks are kept in composer slots: some are rebuilt when their keys change, and others are
 * built once and kept for the life of the slot.
 */
public final class ComposableActionLambda implements SuspendFunction2 {
    /**
     * Set only by the constructors: 0 by the Context constructor and 1 by the ScrollState
     * constructor.
     */
    public final int mode;
    public final CoroutineScope modifier;
    public final Object context;
    public final FocusRequester colors;
    public final MutableState visibleState;
    public final Object menuState;
    public final Object shapeState;
    public final Object onDismiss;

    /**
     * All four MutableStates are stored; three go into Object fields and are cast back to
     * MutableState in mode 0.
     */
    public ComposableActionLambda(CoroutineScope coroutineScope, Context context, FocusRequester aerialReceiverBox, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.mode = 0;
        this.modifier = coroutineScope;
        this.context = context;
        this.colors = aerialReceiverBox;
        this.visibleState = mutableState;
        this.menuState = mutableState2;
        this.shapeState = mutableState3;
        this.onDismiss = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // mode 0: card whose label follows the visible/menu state; mode 1: focusable box holding a card
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    boolean zBooleanValue = ((Boolean) this.visibleState.getValue()).booleanValue();
                    MutableState mutableState = (MutableState) this.menuState;
                    // The label id is chosen by priority: visibleState true gives 2131493052;
                    // otherwise menuState true gives 2131493053; otherwise 2131493057. For
                    // example, visible false and menu true gives 2131493053.
                    String strStringResource = StringResources.stringResource(zBooleanValue ? 2131493052 : ((Boolean) mutableState.getValue()).booleanValue() ? 2131493053 : 2131493057, composer);
                    Context context = (Context) this.context;
                    CoroutineScope coroutineScope = this.modifier;
                    // Only the scope and context instances key this task; the remembered
                    // ActionTask keeps the state objects it was first built with until one of
                    // those two changes.
                    boolean zChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(context);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == SharedHolder.instance) {
                        objRememberedValue = new ActionTask(coroutineScope, this.visibleState, mutableState, (MutableState) this.shapeState, (MutableState) this.onDismiss, context, 1);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // Only the label, the action and colors as the fourth argument are supplied;
                    // the other slots get null or false.
                    HomeSettingsComposablesKt.FocusCard(strStringResource, (Function0) objRememberedValue, null, this.colors, null, false, false, null, composer, 48, 488);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // In mode 1 the shared fields hold the second constructor's types, so these casts
                // match because the mode is fixed at construction.
                ScrollState node = (ScrollState) this.context;
                FocusRequester aerialReceiverBox = (FocusRequester) this.menuState;
                Function2 suspendFunction2 = (Function2) this.shapeState;
                Function1 function1 = (Function1) this.onDismiss;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    CoroutineScope coroutineScope = this.modifier;
                    // The focus callback is rebuilt when the scope instance or the scroll state
                    // changes.
                    boolean zChanged = composer.changedInstance(coroutineScope) | composer.changed(node);
                    Object objRememberedValue = composer.rememberedValue();
                    Object emptyMarker = SharedHolder.instance;
                    if (zChanged || objRememberedValue == emptyMarker) {
                        objRememberedValue = new ScopedAction(coroutineScope, 11, node);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function1 focusCallback = (Function1) objRememberedValue;
                    // The focus listener is attached to the bare Modifier, so it observes the Box
                    // that this node creates.
                    Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(ModifierCompanion.INSTANCE, focusCallback);
                    MeasurePolicy layoutModifierNode = BoxPolicies.forAlignment(Alignment.Center);
                    long j = composer.getCompositeKeyHashCode();
                    // Same 64-bit to 32-bit hash fold as in mode 0: XOR of the high and low
                    // halves.
                    int i = (int) (j ^ (j >>> 32));
                    CompositionLocalMap composeCallbackCurrentDensity = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = AppHelper.rememberModifierGroup(composer, focusModifier);
                    ComposeNodeFactory.Instance.getClass();
                    ComposeNodeFactory2 composeNodeFactory2 = ComposeNodeConstants.Constructor;
                    composer.startNode();
                    // The node is created only while inserting; otherwise the existing node is
                    // reused.
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(composer, layoutModifierNode, ComposeNodeConstants.SetMeasurePolicy);
                    ComposeHelpers.set(composer, composeCallbackCurrentDensity, ComposeNodeConstants.SetDensity);
                    NodeSetter nodeSetter = ComposeNodeConstants.SetNode;
                    // The hash is written to the node only on insert or when it differs from the
                    // remembered one.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                        ComposeRuntime.updateNode(i, composer, i, nodeSetter);
                    }
                    ComposeHelpers.set(composer, modifier, ComposeNodeConstants.SetModifier);
                    String strStringResource = StringResources.stringResource(2131492930, composer);
                    Object objRememberedValue2 = composer.rememberedValue();
                    // This action has no keys: it is built on first composition and kept for the
                    // life of this slot, even if visibleState is later replaced.
                    if (objRememberedValue2 == emptyMarker) {
                        objRememberedValue2 = new StateAction(this.visibleState, 16);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 action = (Function0) objRememberedValue2;
                    Object objRememberedValue3 = composer.rememberedValue();
                    // Also keyed on nothing, so the FocusSelectLambda keeps the function1 it was
                    // first built with.
                    if (objRememberedValue3 == emptyMarker) {
                        objRememberedValue3 = new FocusSelectLambda(function1, 3);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    Action action2 = (Action) objRememberedValue3;
                    boolean zChanged2 = composer.changed(suspendFunction2);
                    Object objRememberedValue4 = composer.rememberedValue();
                    // The key handler is rebuilt whenever the Function2 it wraps changes identity
                    // or equality.
                    if (zChanged2 || objRememberedValue4 == emptyMarker) {
                        objRememberedValue4 = new FocusEdgeKeyHandler(3, suspendFunction2);
                        composer.updateRememberedValue(objRememberedValue4);
                    }
                    Function1 function12 = (Function1) objRememberedValue4;
                    // Unlike mode 0, this card also gets colors third, the menuState requester
                    // fourth, a select action, true in the seventh position and the key handler.
                    HomeSettingsComposablesKt.FocusCard(strStringResource, action, this.colors, aerialReceiverBox, action2, false, true, function12, composer, 12779952, 64);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 1 constructor: visibleState is still a MutableState, while context, menuState,
     * shapeState and onDismiss hold a ScrollState, a FocusRequester, a Function2 and a Function1.
     */
    public ComposableActionLambda(CoroutineScope coroutineScope, ScrollState node, FocusRequester aerialReceiverBox, FocusRequester aerialReceiverBox2, Function2 suspendFunction2, MutableState mutableState, Function1 function1) {
        this.mode = 1;
        this.modifier = coroutineScope;
        this.context = node;
        this.colors = aerialReceiverBox;
        this.menuState = aerialReceiverBox2;
        this.shapeState = suspendFunction2;
        this.visibleState = mutableState;
        this.onDismiss = function1;
    }
}
