/*
 * Click callback for one digit key. It holds the digit character, four mutable states, a pin mode
 * and a follow-up action. Each call passes all of them to PinScreen.onDigitEntered and returns
 * Unit.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/*
 * Click action of a pin digit key: passes the digit and the captured
 * states to the shared digit handler.
 */
public final class LabelPlacementAction
implements Function0 {
    public final char symbol;
    public final MutableState startBox;
    public final PinMode labelOwner;
    public final Function0 action;
    public final MutableState centerBox;
    public final MutableState endBox;
    public final MutableState trailingBox;

    /**
     * The order is kept from constructor to handler: mutableState through mutableState4 become the
     * second to fifth handler arguments, and the mode and action go last.
     */
    public LabelPlacementAction(char c2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, PinMode pinMode, Function0 action) {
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
        MutableState mutableState = this.endBox;
        MutableState mutableState2 = this.trailingBox;
        PinScreen.onDigitEntered(this.symbol, this.startBox, this.centerBox, mutableState, mutableState2, this.labelOwner, this.action);
        return Unit.INSTANCE;
    }
}
