/*
 * Composable content that renders ScreensaverSettings with an action, three focus requesters, a
 * callback and a handler captured at construction. The kind field is set by whichever constructor
 * was used, and it picks between a body that honours the composer's skip check and one that always
 * runs.
 */
package app.focus;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonGroupContent implements Function2 {
    /**
     * Set to 0 by the six-argument constructor and to 1 by the seven-argument one; invoke switches
     * on it.
     */
    public final int kind;
    public final Function0 action;
    public final FocusRequester firstRequester;
    public final FocusRequester secondRequester;
    public final FocusRequester thirdRequester;
    public final Function1 callback;
    public final Function2 handler;

    public ButtonGroupContent(Function0 action, FocusRequester firstRequester, FocusRequester secondRequester, FocusRequester thirdRequester, Function1 callback, Function2 handler) {
        this.kind = 0;
        this.action = action;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.thirdRequester = thirdRequester;
        this.callback = callback;
        this.handler = handler;
    }

    public ButtonGroupContent(Function0 action, FocusRequester firstRequester, FocusRequester secondRequester, FocusRequester thirdRequester, Function1 callback, Function2 handler, int variant) {
        this.kind = 1;
        this.action = action;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.thirdRequester = thirdRequester;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit;
        switch (this.kind) {
        case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // The body can be skipped only when the low two bits of changed equal 2 and the
            // composer allows skipping, because bit 0 forces execution. Otherwise the settings are
            // emitted with the fixed flag word 24576.
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
            } else {
                HomeSettingsComposablesKt.ScreensaverSettings(this.action, this.firstRequester, this.secondRequester, this.thirdRequester, this.callback, this.handler, composer, 24576);
            }
            unit = Unit.INSTANCE;
            break;
        }
        default: {
            Composer composer = (Composer) composerArg;
            // This branch ignores changedArg and never skips. The value 24577 is 24576 with bit 0
            // set, and it is passed through A.b_2.D.
            HomeSettingsComposablesKt.ScreensaverSettings(this.action, this.firstRequester, this.secondRequester, this.thirdRequester, this.callback, this.handler, composer, A.b_2.D(24577));
            unit = Unit.INSTANCE;
            break;
        }
        }
        return unit;
    }
}
