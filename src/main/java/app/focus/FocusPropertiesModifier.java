/*
 * Focus-properties block that overrides directional focus targets for the directions whose flag is
 * set. Left goes to leftRequester, or to FocusRequester.Default when that is null. Up, right and
 * down go to FocusRequester.Default, which is the library's normal focus search for that
 * direction. Directions whose flag is false keep whatever the scope already held.
 */
package app.focus;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;
import functions.Function1;
import internal.Intrinsics;

public final class FocusPropertiesModifier implements Function1 {

    public final boolean overrideLeft;

    public final FocusRequester leftRequester;

    public final boolean overrideUp;

    public final boolean overrideRight;

    public final boolean overrideDown;

    public FocusPropertiesModifier(boolean overrideLeft, FocusRequester leftRequester, boolean overrideUp, boolean overrideRight, boolean overrideDown) {
        this.overrideLeft = overrideLeft;
        this.leftRequester = leftRequester;
        this.overrideUp = overrideUp;
        this.overrideRight = overrideRight;
        this.overrideDown = overrideDown;
    }

    @Override
    public final Object invoke(Object focusScope) {
        FocusProperties scope = (FocusProperties) focusScope;
        Intrinsics.checkNotNullParameter(scope, "$this$focusProperties");
        if (this.overrideLeft) {
            FocusRequester focusRequester = this.leftRequester;
            scope.setLeft(focusRequester == null ? FocusRequester.Companion.getDefault() : focusRequester);
        }
        if (this.overrideUp) {
            scope.setUp(FocusRequester.Companion.getDefault());
        }
        if (this.overrideRight) {
            scope.setRight(FocusRequester.Companion.getDefault());
        }
        if (this.overrideDown) {
            scope.setDown(FocusRequester.Companion.getDefault());
        }
        return Unit.INSTANCE;
    }
}
