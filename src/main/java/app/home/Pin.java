package app.home;

import app.wallpaper.UnlockStep;

import kotlin.jvm.internal.Intrinsics;

/// Entering a pin.
public final class Pin implements OverlayState {
    public final UnlockStep mode;
    public final o3.a_2 onDone;

    public Pin(UnlockStep mode, o3.a_2 onDone) {
        this.mode = mode;
        this.onDone = onDone;
    }

    public final UnlockStep getMode() {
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
        return Intrinsics.areEqual(this.onDone, pin.onDone);
    }

    @Override
    public final int hashCode() {
        // Combines both fields that equals compares, so equal pins always give the same hash.
        return this.onDone.hashCode() + (this.mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Pin(mode=" + this.mode + ", onDone=" + this.onDone + ")";
    }
}
