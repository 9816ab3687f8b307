/*
 * Composable callback with two variants that share five generic Object fields. Variant 0, built by
 * the five-argument constructor, draws a settings FocusCard. Its label depends on the
 * kids-restriction state. It also remembers a select action and a key handler across
 * recompositions. Variant 1 forwards its five values to ItemStateFactory.build. Each constructor
 * fixes the variant, so the fields always hold the types that invoke casts them to.
 */
package app.focus;

import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;

import app.aerial.SharedHolder;
import app.restriction.KidsRestrictions;
import app.restriction.RestrictionKind;
import anim.AerialAnimationState;
import anim.AerialInterpolator;
import anim.ItemStateFactory;
import anim.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import functions.SuspendFunction2;
import functions.Action;

public final class FocusLambda implements SuspendFunction2 {
    /**
     * These five fields hold different values per variant. In variant 0 they are the card action,
     * two focus requesters, the key handler and the select callback. In variant 1 they are the
     * animation state, observer, two floats and the interpolator.
     */
    public final Object $capacity;
    public final Object $children;
    public final Object $initialDelayMs;
    public final Object $intervalMs;
    public final Object $policy;
    public final int variant;

    /**
     * Builds variant 1. The trailing int is not stored.
     */
    public FocusLambda(AerialAnimationState aerialAnimationState, Observer observer, Float f, Float f2, AerialInterpolator aerialInterpolator, int i) {
        this.variant = 1;
        this.$capacity = aerialAnimationState;
        this.$children = observer;
        this.$initialDelayMs = f;
        this.$intervalMs = f2;
        this.$policy = aerialInterpolator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                final Function0 action = (Function0) this.$capacity;
                final FocusRequester aerialReceiver = (FocusRequester) this.$children;
                final FocusRequester aerialReceiver2 = (FocusRequester) this.$initialDelayMs;
                final Function2 suspendFunction2 = (Function2) this.$intervalMs;
                final Function1 function1 = (Function1) this.$policy;
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // The body runs unless the low two flag bits equal 2 and the composer permits
                // skipping. For example, flags 6 give 2 and may skip, while flags 1 give 1 and
                // always run.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    int key;
                    int resId;
                    // The label depends on whether restrictions are on and which kind applies.
                    if (!KidsRestrictions.getEnabled()) {
                        key = -823801654;
                        resId = 2131493188;
                    } else if (KidsRestrictions.getKind() == RestrictionKind.Kids) {
                        key = -823797998;
                        resId = 2131493026;
                    } else {
                        key = -823795180;
                        resId = 2131493024;
                    }
                    String label = ComposeRuntime.stringResource(composer, key, resId, composer, false);
                    // The select action is created on the first composition, when the slot holds
                    // the shared empty marker, and is then reused unchanged. It reports the Last
                    // edge to the function1 callback.
                    Object remembered = composer.rememberedValue();
                    Object defaults = SharedHolder.instance;
                    if (remembered == defaults) {
                        remembered = new FocusSelectLambda(function1, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Action selectAction = (Action) remembered;
                    // The key handler is rebuilt when suspendFunction2 differs from the last
                    // composition or when no handler has been stored yet. These two remembered
                    // slots have to be read in this same order on every composition.
                    boolean handlerChanged = composer.changed(suspendFunction2);
                    Object rememberedHandler = composer.rememberedValue();
                    if (handlerChanged || rememberedHandler == defaults) {
                        rememberedHandler = new FocusEdgeKeyHandler(4, suspendFunction2);
                        composer.updateRememberedValue(rememberedHandler);
                    }
                    // This card is drawn with the first flag false and the second true, and with
                    // fixed bit masks.
                    HomeSettingsComposablesKt.FocusCard(label, action, aerialReceiver, aerialReceiver2, selectAction, false, true, (Function1) rememberedHandler, composer, 12779568, 64);
                } else {
                    // When nothing has changed, the previously composed content is kept as it is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Variant 1 ignores the Integer argument and passes updateChangedFlags(1).
                ItemStateFactory.build((AerialAnimationState) this.$capacity, (Observer) this.$children, (Float) this.$initialDelayMs, (Float) this.$intervalMs, (AerialInterpolator) this.$policy, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 0, whose body draws the settings card.
     */
    public FocusLambda(Function0 action, FocusRequester aerialReceiver, FocusRequester aerialReceiver2, Function2 suspendFunction2, Function1 function1) {
        this.variant = 0;
        this.$capacity = action;
        this.$children = aerialReceiver;
        this.$initialDelayMs = aerialReceiver2;
        this.$intervalMs = suspendFunction2;
        this.$policy = function1;
    }
}
