package app.wallpaper;

import o3.Function0;
import Z2.Unit;

/*
 * Click action of a pin digit key: passes the digit and the captured
 * states to the shared digit handler.
 */
public final class LabelPlacementAction
implements Function0 {
    public final char symbol;
    public final A.l0_2 startBox;
    public final PinMode labelOwner;
    public final Function0 action;
    public final A.l0_2 centerBox;
    public final A.l0_2 endBox;
    public final A.l0_2 trailingBox;

    /**
     * Parameter order differs from field order: the second to fourth states become centerBox,
     * endBox and trailingBox.
     */
    public LabelPlacementAction(char c2, A.l0_2 mutableState, A.l0_2 mutableState2, A.l0_2 mutableState3, A.l0_2 mutableState4, PinMode pinMode, Function0 action) {
        this.symbol = c2;
        this.startBox = mutableState;
        this.labelOwner = pinMode;
        this.action = action;
        this.centerBox = mutableState2;
        this.endBox = mutableState3;
        this.trailingBox = mutableState4;
    }

    @Override
    public final Object invoke() {
        A.l0_2 mutableState = this.endBox;
        A.l0_2 mutableState2 = this.trailingBox;
        // States are passed back in constructor order: start, center, end, trailing.
        PinScreen.onDigitEntered((char)this.symbol, this.startBox, this.centerBox, mutableState, mutableState2, (PinMode)this.labelOwner, (Function0)this.action);
        return Unit.INSTANCE;
    }
}
