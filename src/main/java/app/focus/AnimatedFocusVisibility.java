/*
 * Content block for an AnimatedVisibility scope that emits a LocalContentColors.Box. The Box's
 * modifier is made clickable with onClick through AppHelper.clickable. It is then passed through
 * androidx.compose.ui.draw.a_2.a together with a BooleanLambda built with mode 2 that captures
 * highlighted.
 */
package app.focus;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import app.aerial.SharedHolder;
import app.core.AppHelper;
import app.settings.BooleanLambda;
import kotlin.Unit;
import functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import internal.Intrinsics;
import layout.LocalContentColors;
import androidx.compose.ui.Modifier;

public final class AnimatedFocusVisibility implements Function3 {

    public final Function0 onClick;

    public final boolean highlighted;

    public AnimatedFocusVisibility(Function0 onClick, boolean highlighted) {
        this.onClick = onClick;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object animatedVisibilityScope, Object composer, Object changed) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) animatedVisibilityScope;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Modifier c = AppHelper.clickable(androidx.compose.foundation.layout.a_2.c, this.onClick);
        boolean highlighted = this.highlighted;
        boolean changed2 = composer2.changed(highlighted);
        Object rememberedValue = composer2.rememberedValue();
        // The lambda is cached in the composer's slot. A new one is built and stored on the first
        // composition, when the slot still holds SharedHolder.instance, and whenever highlighted
        // differs from the last composition; other recompositions reuse the stored instance.
        if (changed2 || rememberedValue == SharedHolder.instance) {
            rememberedValue = new BooleanLambda(2, highlighted);
            composer2.updateRememberedValue(rememberedValue);
        }
        LocalContentColors.Box(androidx.compose.ui.draw.a_2.a(c, (Function1) rememberedValue), composer2, 0);
        return Unit.INSTANCE;
    }
}
