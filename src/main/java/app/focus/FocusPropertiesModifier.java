package app.focus;

import base.Unit;
import focusnav.AerialReceiver;
import focusnav.FocusScope;
import functions.Function1;
import internal.Intrinsics;

/**
 * Overrides the focus target only for flagged directions. Unflagged directions keep whatever the
 * scope already has.
 */
public final class FocusPropertiesModifier implements Function1 {

    public final boolean overrideLeft;

    public final AerialReceiver leftRequester;

    public final boolean overrideUp;

    public final boolean overrideRight;

    public final boolean overrideDown;

    public FocusPropertiesModifier(boolean overrideLeft, AerialReceiver leftRequester, boolean overrideUp, boolean overrideRight, boolean overrideDown) {
        this.overrideLeft = overrideLeft;
        this.leftRequester = leftRequester;
        this.overrideUp = overrideUp;
        this.overrideRight = overrideRight;
        this.overrideDown = overrideDown;
    }

    @Override
    public final Object invoke(Object focusScope) {
        FocusScope scope = (FocusScope) focusScope;
        Intrinsics.checkNotNullParameter(scope, "$this$focusProperties");
        if (this.overrideLeft) {
            AerialReceiver focusRequester = this.leftRequester;
            // Without a leftRequester, left falls back to DEFAULT instead of being left unset. Up,
            // right and down always take DEFAULT when flagged.
            scope.setLeft(focusRequester == null ? AerialReceiver.DEFAULT : focusRequester);
        }
        if (this.overrideUp) {
            scope.setUp(AerialReceiver.DEFAULT);
        }
        if (this.overrideRight) {
            scope.setRight(AerialReceiver.DEFAULT);
        }
        if (this.overrideDown) {
            scope.setDown(AerialReceiver.DEFAULT);
        }
        return Unit.INSTANCE;
    }
}
