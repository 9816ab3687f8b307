/*
 * Bundles many one-argument callbacks that each write their argument, or a value derived from it,
 * into one MutableState, with the variant fixed at construction. Several variants store the value
 * as given: booleans, strings, coordinates, text layouts and integers. Others derive it first,
 * such as root bounds from layout coordinates, a float Point from an integer pair, or a focus flag
 * from a focus event. Variant 23 instead reads the state as a Function1 and calls it with the
 * float. Every variant returns Unit.
 */
package app.settings;

import java.util.List;

import app.aerial.MutableState;
import app.coords.CoordinateUtils;
import app.coords.Coordinates;
import app.focus.FocusEvent;
import app.geometry.Bounds;
import app.geometry.Point;
import app.input.TextState;
import app.textlayout.StyledText;
import app.textlayout.TextLayout;
import app.unit.IntPair;
import app.view.Mode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdater implements Function1 {
    public final int variant;
    /**
     * Written by every variant except 23, which reads it as a callback; only the default branch
     * tolerates a null state.
     */
    public final MutableState state;

    public StateUpdater(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0: {
                Boolean flag = (Boolean) p1;
                // Unboxing throws on a null argument before the state is touched; variants 7, 15
                // and 18 behave the same way.
                flag.booleanValue();
                this.state.setValue(flag);
                break;
            }
            case 1: {
                FocusEvent focusEvent = (FocusEvent) p1;
                Intrinsics.checkNotNullParameter(focusEvent, "it");
                // Variants 1 and 22 store hasFocus, while variant 20 stores isFocused.
                Boolean hasFocus = focusEvent.hasFocus();
                this.state.setValue(hasFocus);
                break;
            }
            case 2: {
                Coordinates coordinates = (Coordinates) p1;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                // Stores bounds relative to the root, unlike variant 3, which keeps the raw
                // coordinates.
                Bounds bounds = CoordinateUtils.boundsInRoot(coordinates);
                this.state.setValue(bounds);
                break;
            }
            case 3: {
                Coordinates coordinates = (Coordinates) p1;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                this.state.setValue(coordinates);
                break;
            }
            case 4: {
                TextLayout textLayout = (TextLayout) p1;
                Intrinsics.checkNotNullParameter(textLayout, "it");
                this.state.setValue(textLayout);
                break;
            }
            case 5: {
                // Converts the packed integer pair into a packed float pair
                long packed = ((IntPair) p1).packed;
                // Each 32-bit half is converted by value to a float and its bits are repacked in
                // the same high/low layout. For example, (3, 4) becomes the float bits of 3.0 and
                // 4.0. The low-half mask stops a negative bit pattern, such as -1.0's, from
                // filling the high half.
                long bits = (long) Float.floatToRawIntBits((int) (packed >> 32)) << 32
                        | 0xffffffffL & Float.floatToRawIntBits((int) (packed & 0xffffffffL));
                Point point = new Point(bits);
                this.state.setValue(point);
                break;
            }
            case 6: {
                Coordinates coordinates = (Coordinates) p1;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                Bounds bounds = CoordinateUtils.rootOf(coordinates).boundingBoxOf(coordinates, true);
                // The high 32 bits of the root's packed size become the float stored beside the
                // bounds; for example, a high half of 1920 gives 1920.0.
                Float width = (float) (int) (CoordinateUtils.rootOf(coordinates).size() >> 32);
                Pair pair = new Pair(bounds, width);
                this.state.setValue(pair);
                break;
            }
            case 7: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                this.state.setValue(flag);
                break;
            }
            case 8:
                this.state.setValue((String) p1);
                break;
            case 9:
                this.state.setValue((String) p1);
                break;
            case 10:
                this.state.setValue((String) p1);
                break;
            case 11:
                this.state.setValue((String) p1);
                break;
            case 12:
                this.state.setValue((String) p1);
                break;
            case 13:
                this.state.setValue((String) p1);
                break;
            case 14: {
                long packed = ((IntPair) p1).packed;
                IntPair intPair = new IntPair(packed);
                this.state.setValue(intPair);
                break;
            }
            case 15: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                this.state.setValue(flag);
                break;
            }
            case 16: {
                Mode mode = (Mode) p1;
                Intrinsics.checkNotNullParameter(mode, "it");
                MutableState state = this.state;
                // Writes only when the mode differs by reference, so repeating the same mode
                // causes no state write.
                if ((Mode) state.getValue() != mode) {
                    state.setValue(mode);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                FocusEvent focusEvent = (FocusEvent) p1;
                Intrinsics.checkNotNullParameter(focusEvent, "it");
                // Only gaining focus clears the flag; losing focus leaves it as it was.
                if (focusEvent.isFocused()) {
                    Boolean flag = Boolean.FALSE;
                    this.state.setValue(flag);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Integer number = (Integer) p1;
                number.intValue();
                this.state.setValue(number);
                break;
            }
            case 19: {
                // The low 32 bits of the packed pair become the stored float, and the high half is
                // ignored; for example, a low half of 720 gives 720.0.
                Float height = (float) (int) (((IntPair) p1).packed & 0xffffffffL);
                this.state.setValue(height);
                break;
            }
            case 20: {
                FocusEvent focusEvent = (FocusEvent) p1;
                Intrinsics.checkNotNullParameter(focusEvent, "it");
                Boolean focused = focusEvent.isFocused();
                this.state.setValue(focused);
                break;
            }
            case 21:
                this.state.setValue((String) p1);
                break;
            case 22: {
                FocusEvent focusEvent = (FocusEvent) p1;
                Intrinsics.checkNotNullParameter(focusEvent, "it");
                Boolean hasFocus = focusEvent.hasFocus();
                this.state.setValue(hasFocus);
                break;
            }
            case 23: {
                Float value = (Float) p1;
                value.getClass();
                ((Function1) this.state.getValue()).invoke(value);
                break;
            }
            case 24: {
                TextState textState = (TextState) p1;
                // Stores the alternate text when useAlternate is set, otherwise the primary text.
                StyledText text = textState.useAlternate ? textState.alternate : textState.primary;
                this.state.setValue(text);
                break;
            }
            default: {
                List list = (List) p1;
                MutableState state = this.state;
                // The only branch that checks for a null state; when it is null, the list is
                // dropped.
                if (state != null) {
                    state.setValue(list);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
