/*
 * An overlay state value pairing a PinMode with an onDone callback. Two Pins are equal only when
 * both the mode and the callback are equal.
 */
package app.home;

import app.wallpaper.PinMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/// Entering a pin.
public final class Pin implements OverlayState {
    public final PinMode mode;
    public final Function0 onDone;

    public Pin(PinMode mode, Function0 onDone) {
        this.mode = mode;
        this.onDone = onDone;
    }

    public final PinMode getMode() {
        return this.mode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pin)) {
            return false;
        }
        Pin pin = (Pin) o;
        if (this.mode != pin.mode) {
            return false;
        }
        // Function objects that don't override equals compare by identity, so two Pins holding
        // separately made lambdas differ even when the modes match.
        return Intrinsics.areEqual(this.onDone, pin.onDone);
    }

    @Override
    public final int hashCode() {
        return this.onDone.hashCode() + (this.mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Pin(mode=" + this.mode + ", onDone=" + this.onDone + ")";
    }
}
