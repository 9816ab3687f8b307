package app.focus;

import Z2.Unit;

/**
 * kind is 0 for the six-argument constructor and 1 for the seven-argument one. Both store the same
 * six fields.
 */
public final class ButtonGroupContent implements o3.Function2 {
    public final int kind;
    public final o3.Function0 action;
    public final R.t_2 firstRequester;
    public final R.t_2 secondRequester;
    public final R.t_2 thirdRequester;
    public final o3.Function1 callback;
    public final o3.Function2 handler;

    public ButtonGroupContent(o3.Function0 action, R.t_2 firstRequester, R.t_2 secondRequester, R.t_2 thirdRequester, o3.Function1 callback, o3.Function2 handler) {
        this.kind = 0;
        this.action = action;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.thirdRequester = thirdRequester;
        this.callback = callback;
        this.handler = handler;
    }

    public ButtonGroupContent(o3.Function0 action, R.t_2 firstRequester, R.t_2 secondRequester, R.t_2 thirdRequester, o3.Function1 callback, o3.Function2 handler, int variant) {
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
            A.v_2 composer = (A.v_2) composerArg;
            int changed = (Integer) changedArg;
            // The second argument is false only when the low two bits of changed are exactly 2.
            // When composer.Q returns false, only composer.T runs.
            if (!composer.Q(changed & 1, (changed & 3) != 2)) {
                composer.T();
            } else {
                HomeSettingsComposablesKt.ScreensaverSettings(this.action, this.firstRequester, this.secondRequester, this.thirdRequester, this.callback, this.handler, composer, 24576);
            }
            unit = Unit.INSTANCE;
            break;
        }
        default: {
            A.v_2 composer = (A.v_2) composerArg;
            // Kind 1 calls ScreensaverSettings unconditionally, passing A.b_2.D of 24577, which is
            // 24576 with bit 1 set. Kind 0 passes 24576 directly.
            HomeSettingsComposablesKt.ScreensaverSettings(this.action, this.firstRequester, this.secondRequester, this.thirdRequester, this.callback, this.handler, composer, A.b_2.D(24577));
            unit = Unit.INSTANCE;
            break;
        }
        }
        return unit;
    }
}
