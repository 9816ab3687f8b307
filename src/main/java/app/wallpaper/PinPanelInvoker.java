/*
 * Restart lambda that recomposes PinScreen.KeyButton with the captured action, focus requester,
 * size in dp, label and content lambda. A second constructor accepts a Kotlin Function0 and adapts
 * it to o3.Function0, so callers holding either function type can build it.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import o3.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

public final class PinPanelInvoker implements Function2 {
    public final Function0 action;
    public final FocusRequester state;
    public final float sizeDp;
    public final String label;
    public final ComposableLambda modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public PinPanelInvoker(Function0 action, FocusRequester state, float sizeDp, String label, ComposableLambda modifier, int changedFlags, int defaultFlags) {
        this.action = action;
        this.state = state;
        this.sizeDp = sizeDp;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit of changedFlags is forced on before A.b_2.D is applied; for example, 4
        // becomes 5. The second invoke argument is only cast to Integer.
        int flags = A.b_2.D(this.changedFlags | 1);
        PinScreen.KeyButton(this.action, this.state, this.sizeDp, this.label, this.modifier, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }

    /** PinScreen's form: the action is the Kotlin Function0 PinScreen holds, handed on as it is. */
    public PinPanelInvoker(final kotlin.jvm.functions.Function0 action, FocusRequester state, float sizeDp, String label, ComposableLambda modifier, int changedFlags, int defaultFlags) {
        // A new anonymous o3.Function0 is always created to call the Kotlin action, so two
        // invokers built from the same action hold different wrappers.
        this(new Function0() {
            @Override
            public Object invoke() {
                return action.invoke();
            }
        }, state, sizeDp, label, modifier, changedFlags, defaultFlags);
    }
}
