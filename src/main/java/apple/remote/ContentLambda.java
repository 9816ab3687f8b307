/*
 * Holds the arguments of one settingsButton call and repeats that call each time it is invoked
 * with a Composer, so the button can be composed again from this object alone.
 */
package apple.remote;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Set;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

import j1.ComposeHelpersKt;
import kotlin.jvm.functions.Function0;

public final class ContentLambda implements Function2 {
    public final String label;
    public final FocusRequester colors;
    public final FocusRequester style;
    public final FocusRequester shape;
    public final Set options;
    public final Function1 transform;
    public final Function2 content;
    public final Function0 secondaryAction;
    public final Function0 onClick;
    /**
     * changed and defaults are the two bit masks that go with the stored call; defaults is passed
     * through as it is.
     */
    public final int changed;
    public final int defaults;

    public ContentLambda(String label, FocusRequester colors, FocusRequester style, FocusRequester shape, Set options, Function1 transform, Function2 content, Function0 secondaryAction, Function0 onClick, int changed, int defaults) {
        this.label = label;
        this.colors = colors;
        this.style = style;
        this.shape = shape;
        this.options = options;
        this.transform = transform;
        this.content = content;
        this.secondaryAction = secondaryAction;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the changed mask is forced on before it goes through updateChangedFlags. The
        // incoming Integer is unboxed but its value is not used.
        int i = ComposeHelpers.updateChangedFlags(this.changed | 1);
        ComposeHelpersKt.settingsButton(this.label, this.colors, this.style, this.shape, this.options, this.transform, this.content, this.secondaryAction, this.onClick, composer, i, this.defaults);
        return Unit.INSTANCE;
    }
}
