/*
 * Builds a composed Modifier from three remembered values. First comes a MutableState starting at
 * null, then a StateUpdater over that state, which is passed to androidx.compose.ui.layout.a_2.b.
 * Last is a GraphicsLayerScale over the action, both longs, the amount and the same state, which
 * is passed to androidx.compose.ui.graphics.a_2.a. The StateUpdater and GraphicsLayerScale are
 * linked through that shared state. The slots are read in a fixed order inside one replace group,
 * which the composer relies on to match them across recompositions.
 */
package app.wallpaper;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import app.aerial.SharedHolder;
import app.settings.StateUpdater;
import androidx.compose.ui.Modifier;
import functions.Action;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import lang.Intrinsics;

public final class ShadowModifier implements Function3 {

    public final Action action;

    public final long firstValue;

    public final long secondValue;

    public final float amount;

    public ShadowModifier(Action action, long firstValue, long secondValue, float amount) {
        this.action = action;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flags) {
        Modifier composed = (Modifier) receiver;
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        Intrinsics.checkNotNullParameter(composed, "$this$composed");
        composer.startReplaceGroup(-21164092);
        Object nextSlot = composer.rememberedValue();
        Object empty = SharedHolder.instance;
        // SharedHolder.instance marks an empty slot, so the state is created only on the first
        // composition.
        if (nextSlot == empty) {
            nextSlot = ComposeHelpers.mutableStateOf(null);
            composer.updateRememberedValue(nextSlot);
        }
        MutableState mutableState = (MutableState) nextSlot;
        Object nextSlot2 = composer.rememberedValue();
        if (nextSlot2 == empty) {
            nextSlot2 = new StateUpdater(mutableState, 6);
            composer.updateRememberedValue(nextSlot2);
        }
        Modifier positioned = androidx.compose.ui.layout.a_2.b(composed, (Function1) nextSlot2);
        // The non-short-circuit | makes all four changed checks run every time, which keeps the
        // composer's slot reads in the same order.
        boolean changed = ((composer.changedInstance(this.action) | composer.changed(this.firstValue)) | composer.changed(this.secondValue)) | composer.changed(this.amount);
        Object nextSlot3 = composer.rememberedValue();
        // A new GraphicsLayerScale replaces the remembered one whenever any input changes, while
        // the state and the StateUpdater persist.
        if (changed || nextSlot3 == empty) {
            nextSlot3 = new GraphicsLayerScale(this.action, this.firstValue, this.secondValue, this.amount, mutableState);
            composer.updateRememberedValue(nextSlot3);
        }
        Modifier layered = androidx.compose.ui.graphics.a_2.a(positioned, (Function1) nextSlot3);
        composer.endReplaceGroup();
        return layered;
    }
}
