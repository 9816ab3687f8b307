package s0;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** R8 name of Compose's SemanticsActions: the keys the callers use (b OnClick, c OnLongClick). */
public final class i_2 {
    private i_2() {
    }

    public static final SemanticsPropertyKey<AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>> b = SemanticsActions.INSTANCE.getOnClick();
    public static final SemanticsPropertyKey<AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>> c = SemanticsActions.INSTANCE.getOnLongClick();
}
