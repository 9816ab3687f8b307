/*
 * Draws one of two settings cards, chosen by variant. Each card is a rounded, colored column
 * holding a title, a description and a row of two settings buttons. Both branches emit the same
 * layout by hand through the Composer and differ only in their string resources and in the action
 * codes given to StateAction and RemoteServiceAction. Both button actions receive the shared
 * navigator state, and the second one also gets the Context. Each branch skips all work when the
 * changed mask and the composer allow it.
 */
package apple.remote;

import android.content.Context;

import actions.StateAction;

import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.CompositionLocalMap;
import app.aerial.SharedHolder;
import androidx.compose.runtime.MutableState;

import app.core.AppHelper;

import app.wallpaper.RemoteServiceAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.Colors;

import intrinsics.Intrinsics;

import layout.Arrangements;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ColumnSpec;
import layout.RowSpec;

import modifier.Alignments;

import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;

import node.ComposeNodeConstants;
import node.ComposeNodeFactory;
import node.ComposeNodeFactory2;
import node.NodeSetter;

import resources.StringResources;

import shape.Shapes;

import kotlin.Unit;

import text.StyleUtils;

import ui.TextStyles;

import j1.ComposeHelpersKt;

public final class ScreenLambda implements Function2 {
    /**
     * Variant 0 selects the first card; any other value selects the second.
     */
    public final int variant;
    public final Context context;
    /**
     * The mutable state given to both button actions of the card.
     */
    public final MutableState navigator;

    public ScreenLambda(Context context, MutableState valueState, int i) {
        this.variant = i;
        this.context = context;
        this.navigator = valueState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldExecute uses the low bits of the changed mask to decide whether this call
                // must run. When it returns false, skipToGroupEnd keeps the content emitted
                // earlier and nothing is rebuilt.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier.Companion companion = ModifierCompanion.INSTANCE;
                    // The card modifier chains layout helpers onto the companion, with a fixed
                    // packed background color and a rounded shape built from 20, then adds one
                    // more helper with 22.
                    Modifier modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c(companion, 0.82f), Colors.color(4280295716L), Shapes.rounded(20)), 22);
                    androidx.compose.ui.Alignment.Horizontal alignment = Alignments.horizontalAlignment;
                    // Column measure policy built from the vertical arrangement and the horizontal
                    // alignment; 48 is passed through as the changed mask.
                    MeasurePolicy rememberMeasurePolicy = ColumnSpec.rememberMeasurePolicy(Arrangements.vertical, alignment, composer, 48);
                    long keyHash = composer.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by XOR of its two halves. For example,
                    // 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = AppHelper.materialize(composer, modifier);
                    ComposeNodeFactory.companion.getClass();
                    ComposeNodeFactory2 constructor = ComposeNodeConstants.Constructor;
                    // The node steps run in a fixed order. First a reusable node is opened, then
                    // created on first insertion or reused on recomposition. After that come the
                    // measure policy, the composition locals, the key hash and the modifier, all
                    // before any child is emitted.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeConstants.SetMeasurePolicy;
                    ComposeHelpers.set(composer, rememberMeasurePolicy, setMeasurePolicy);
                    NodeSetter setLocals = ComposeNodeConstants.SetResolvedCompositionLocals;
                    ComposeHelpers.set(composer, currentCompositionLocalMap, setLocals);
                    NodeSetter setKeyHash = ComposeNodeConstants.SetCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs from it, which avoids a needless update on recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        ComposeRuntime.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeConstants.SetModifier;
                    ComposeHelpers.set(composer, materialize, setModifier);
                    // The title uses labelLarge. It is followed by a spacer built from 10 and by
                    // the description, which uses a copy of labelMedium with one property set from
                    // the packed value of 18.
                    ComposeHelpersKt.basicText(StringResources.stringResource(2131492871, composer), null, TextStyles.labelLarge, null, 0, false, 0, 0, composer, 384, 1018);
                    float f = 10;
                    ComposeHelpersKt.spacer(composer, androidx.compose.foundation.layout.a_2.d(companion, f));
                    ComposeHelpersKt.basicText(StringResources.stringResource(2131492868, composer), null, StyleUtils.copy(TextStyles.labelMedium, 0L, AppHelper.intToPackedLong(18), null, 0L, null, 0, 16777213), null, 0, false, 0, 0, composer, 0, 1018);
                    ComposeHelpersKt.spacer(composer, androidx.compose.foundation.layout.a_2.d(companion, 18));
                    Modifier c = androidx.compose.foundation.layout.a_2.c(companion, 1.0f);
                    // The row that holds the two buttons. It goes through the same node steps as
                    // the column, reusing the constructor and setters fetched above.
                    MeasurePolicy rememberRowPolicy = RowSpec.rememberMeasurePolicy(Arrangements.horizontal, Alignments.verticalAlignment, composer, 54);
                    long keyHash2 = composer.getCompositeKeyHashCode();
                    int compositeKeyHash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize2 = AppHelper.materialize(composer, c);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(composer, rememberRowPolicy, setMeasurePolicy);
                    ComposeHelpers.set(composer, currentCompositionLocalMap2, setLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                        ComposeRuntime.updateKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setKeyHash);
                    }
                    ComposeHelpers.set(composer, materialize2, setModifier);
                    String stringResource = StringResources.stringResource(2131492867, composer);
                    // The first action is created only when the slot holds the SharedHolder empty
                    // marker. After that the same instance is reused on every recomposition and is
                    // not rebuilt for this slot.
                    Object obj3 = composer.rememberedValue();
                    MutableState valueState = this.navigator;
                    Object empty = SharedHolder.instance;
                    if (obj3 == empty) {
                        obj3 = new StateAction(valueState, 20);
                        composer.updateRememberedValue(obj3);
                    }
                    // Every optional settingsButton parameter is left null, and only the label and
                    // the remembered action are passed in.
                    ComposeHelpersKt.settingsButton(stringResource, null, null, null, null, null, null, null, (Function0) obj3, composer, 100663296, 254);
                    ComposeHelpersKt.spacer(composer, androidx.compose.foundation.layout.a_2.q(companion, f));
                    String stringResource2 = StringResources.stringResource(2131492869, composer);
                    Context context = this.context;
                    // The second action is rebuilt whenever the composer reports a different
                    // Context, or on first composition, so it always holds the current Context.
                    boolean changed = composer.changed(context);
                    Object obj4 = composer.rememberedValue();
                    if (changed || obj4 == empty) {
                        obj4 = new RemoteServiceAction(context, valueState, 2);
                        composer.updateRememberedValue(obj4);
                    }
                    ComposeHelpersKt.settingsButton(stringResource2, null, null, null, null, null, null, null, (Function0) obj4, composer, 0, 254);
                    // The two endNode calls close the row and then the column, matching the two
                    // startReusableNode calls above.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same layout and node steps as variant 0, with its own title, description and
            // second-button strings.
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Modifier.Companion companion2 = ModifierCompanion.INSTANCE;
                    Modifier modifier2 = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c(companion2, 0.82f), Colors.color(4280295716L), Shapes.rounded(20)), 22);
                    androidx.compose.ui.Alignment.Horizontal alignment2 = Alignments.horizontalAlignment;
                    MeasurePolicy rememberMeasurePolicy2 = ColumnSpec.rememberMeasurePolicy(Arrangements.vertical, alignment2, composer2, 48);
                    long keyHash3 = composer2.getCompositeKeyHashCode();
                    int compositeKeyHash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize3 = AppHelper.materialize(composer2, modifier2);
                    ComposeNodeFactory.companion.getClass();
                    ComposeNodeFactory2 constructor2 = ComposeNodeConstants.Constructor;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy2 = ComposeNodeConstants.SetMeasurePolicy;
                    ComposeHelpers.set(composer2, rememberMeasurePolicy2, setMeasurePolicy2);
                    NodeSetter setLocals2 = ComposeNodeConstants.SetResolvedCompositionLocals;
                    ComposeHelpers.set(composer2, currentCompositionLocalMap3, setLocals2);
                    NodeSetter setKeyHash2 = ComposeNodeConstants.SetCompositeKeyHash;
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash3))) {
                        ComposeRuntime.updateKeyHash(compositeKeyHash3, composer2, compositeKeyHash3, setKeyHash2);
                    }
                    NodeSetter setModifier2 = ComposeNodeConstants.SetModifier;
                    ComposeHelpers.set(composer2, materialize3, setModifier2);
                    // Title and description here come from the second card's string resources; the
                    // spacing and styles match the first card.
                    ComposeHelpersKt.basicText(StringResources.stringResource(2131492880, composer2), null, TextStyles.labelLarge, null, 0, false, 0, 0, composer2, 384, 1018);
                    float f2 = 10;
                    ComposeHelpersKt.spacer(composer2, androidx.compose.foundation.layout.a_2.d(companion2, f2));
                    ComposeHelpersKt.basicText(StringResources.stringResource(2131492878, composer2), null, StyleUtils.copy(TextStyles.labelMedium, 0L, AppHelper.intToPackedLong(18), null, 0L, null, 0, 16777213), null, 0, false, 0, 0, composer2, 0, 1018);
                    ComposeHelpersKt.spacer(composer2, androidx.compose.foundation.layout.a_2.d(companion2, 18));
                    Modifier c2 = androidx.compose.foundation.layout.a_2.c(companion2, 1.0f);
                    MeasurePolicy rememberRowPolicy2 = RowSpec.rememberMeasurePolicy(Arrangements.horizontal, Alignments.verticalAlignment, composer2, 54);
                    long keyHash4 = composer2.getCompositeKeyHashCode();
                    int compositeKeyHash4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                    CompositionLocalMap currentCompositionLocalMap4 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize4 = AppHelper.materialize(composer2, c2);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.set(composer2, rememberRowPolicy2, setMeasurePolicy2);
                    ComposeHelpers.set(composer2, currentCompositionLocalMap4, setLocals2);
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash4))) {
                        ComposeRuntime.updateKeyHash(compositeKeyHash4, composer2, compositeKeyHash4, setKeyHash2);
                    }
                    ComposeHelpers.set(composer2, materialize4, setModifier2);
                    String stringResource3 = StringResources.stringResource(2131492867, composer2);
                    Object obj5 = composer2.rememberedValue();
                    MutableState valueState2 = this.navigator;
                    Object empty2 = SharedHolder.instance;
                    if (obj5 == empty2) {
                        // Action code 19 here, where the first card uses 20 for the same button.
                        obj5 = new StateAction(valueState2, 19);
                        composer2.updateRememberedValue(obj5);
                    }
                    ComposeHelpersKt.settingsButton(stringResource3, null, null, null, null, null, null, null, (Function0) obj5, composer2, 100663296, 254);
                    ComposeHelpersKt.spacer(composer2, androidx.compose.foundation.layout.a_2.q(companion2, f2));
                    String stringResource4 = StringResources.stringResource(2131492870, composer2);
                    Context context2 = this.context;
                    boolean changed2 = composer2.changed(context2);
                    Object obj6 = composer2.rememberedValue();
                    if (changed2 || obj6 == empty2) {
                        // RemoteServiceAction code 1 here, where the first card uses 2.
                        obj6 = new RemoteServiceAction(context2, valueState2, 1);
                        composer2.updateRememberedValue(obj6);
                    }
                    ComposeHelpersKt.settingsButton(stringResource4, null, null, null, null, null, null, null, (Function0) obj6, composer2, 0, 254);
                    // These close the row and then the column, as in the first card.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
