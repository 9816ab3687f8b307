/*
 * Wraps each value in a Result2 whose first flag is true exactly when the value is null and whose
 * second flag is always false.
 */
package app.aerial;

import functions.Action;

public final class NullableKeyFactory extends Base {
    @Override
    public final Result2 provide(Object value) {
        return new Result2(this, value, value == null, null, false);
    }

    public NullableKeyFactory(Action action) {
        super(action);
    }
}
