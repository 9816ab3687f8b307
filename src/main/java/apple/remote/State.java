/*
 * An immutable snapshot of the remote's phase, its PIN (which may be null) and whether it is
 * paired. Two snapshots are equal when all three values match.
 */
package apple.remote;

import intrinsics.Intrinsics;

public final class State {
    public final Phase phase;
    public final String pin;
    public final boolean paired;

    public State(Phase phase, String str, boolean z) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        this.phase = phase;
        this.pin = str;
        this.paired = z;
    }

    /**
     * In the mask constructor, bit 1 replaces phase with Off, bit 4 replaces paired with false,
     * and the PIN is always null. For example, (Connecting, true, 6) gives Connecting, null,
     * false.
     */
    public State(Phase phase, boolean z, int i) {
        this((i & 1) != 0 ? Phase.Off : phase, null, (i & 4) != 0 ? false : z);
    }

    /** The phase under the name the pairing section reads (status). */
    public Phase getStatus() {
        return this.phase;
    }

    /** The PIN under the name the pairing section reads (code). */
    public String getCode() {
        return this.pin;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State)) {
            return false;
        }
        State state = (State) obj;
        if (this.phase != state.phase || !Intrinsics.areEqual(this.pin, state.pin) || this.paired != state.paired) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.phase.hashCode() * 31;
        String str = this.pin;
        // Combines the three fields with the multiplier 31. A null PIN counts as 0 and the boolean
        // counts as 1231 or 1237, the same as Boolean.hashCode, so the result agrees with equals.
        return (hashCode + (str == null ? 0 : str.hashCode())) * 31 + (this.paired ? 1231 : 1237);
    }

    public final String toString() {
        return "State(phase=" + this.phase + ", pin=" + this.pin + ", paired=" + this.paired + ")";
    }
}
