package app.wallpaper;

import Z2.Unit;
import o3.Function0;
import o3.Function2;

/**
 * Recomposition callback: calls PinScreen.KeyButton again with the arguments captured at
 * construction. The Integer second parameter is only cast, never used.
 */
public final class PinPanelInvoker implements Function2 {
    public final Function0 action;
    public final R.t_2 state;
    public final float sizeDp;
    public final String label;
    public final I.e_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public PinPanelInvoker(Function0 action, R.t_2 state, float sizeDp, String label, I.e_2 modifier, int changedFlags, int defaultFlags) {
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
        A.v_2 composer = (A.v_2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is always set in changedFlags before A.b_2.D. defaultFlags is passed through
        // unchanged.
        int flags = A.b_2.D(this.changedFlags | 1);
        PinScreen.KeyButton(this.action, this.state, this.sizeDp, this.label, this.modifier, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
