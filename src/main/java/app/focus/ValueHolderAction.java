/*
 * One-argument action whose behaviour depends on which constructor built it. The no-argument form
 * uses mode 1: it casts its argument to Boolean and copies it into the checked field of the
 * ToggleHolder held in the public value field, and does nothing while value is null. The list form
 * uses mode 0: it reads the element at the given index and returns null, and ArrayList.get throws
 * for an index out of range.
 */
package app.focus;

import kotlin.Unit;
import functions.Function1;
import toggle.ToggleHolder;

import java.util.ArrayList;

public final class ValueHolderAction implements Function1 {

    public final int mode;

    public Object value;

    public ValueHolderAction() {
        this.mode = 1;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                int intValue = ((Number) value).intValue();
                ((ArrayList) this.value).get(intValue);
                return null;
            default:
                boolean booleanValue = (Boolean) value;
                ToggleHolder toggleHolder = (ToggleHolder) this.value;
                if (toggleHolder != null) {
                    toggleHolder.checked = booleanValue;
                }
                return Unit.INSTANCE;
        }
    }

    public ValueHolderAction(ArrayList arrayList) {
        this.mode = 0;
        this.value = arrayList;
    }
}
