/*
 * Reads the current value of the captured Animatable on each call to get, so callers always
 * receive a fresh reading instead of a snapshot. Kinds 0 through 8 all return that value as a
 * boxed Float. Any other kind, negative ones included, returns a Boolean instead.
 */
package app.film;

import androidx.compose.animation.core.Animatable;

import functions.Action;

// Supplies the animator's current value; any kind past 8 reports whether it is nearly finished.
public final class FlagSupplier implements Action {
    public final int kind;
    public final Animatable source;

    public FlagSupplier(Animatable source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        float floatValue;
        switch (this.kind) {
            case 0:
                // The animatable's value must be a Number; any other type throws
                // ClassCastException here.
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
            case 1:
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
            case 2:
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
            case 3:
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
            case 4:
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
            case 5:
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
            case 6:
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
            case 7:
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
            case 8:
                floatValue = ((Number) this.source.getValue()).floatValue();
                break;
            default:
                // True only strictly above 0.99. A value of 0.995 gives true, and exactly 0.99
                // gives false.
                return ((Number) this.source.getValue()).floatValue() > 0.99f;
        }
        return floatValue;
    }
}
