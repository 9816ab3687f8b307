/*
 * A value type for the look saved for one input source: an optional ArtSpec and an optional
 * display name, compared by value.
 */
package app.launcher;

import java.util.Objects;

public final class SourceLook {
    public final ArtSpec device;
    public final String name;

    public SourceLook(ArtSpec aerialTransmitter, String str) {
        this.device = aerialTransmitter;
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceLook)) {
            return false;
        }
        SourceLook other = (SourceLook) obj;
        // The device is compared by identity, so both sides must hold the same ArtSpec instance.
        if (this.device != other.device) {
            return false;
        }
        // Objects.equals treats two null names as equal.
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArtSpec aerialTransmitter = this.device;
        int iHashCode = 0;
        int iHashCode2 = (aerialTransmitter == null ? 0 : aerialTransmitter.hashCode()) * 31;
        String str = this.name;
        if (str != null) {
            iHashCode = str.hashCode();
        }
        // A null device or null name contributes 0 to the hash.
        return iHashCode2 + iHashCode;
    }

    @Override
    public final String toString() {
        return "SourceLook(device=" + this.device + ", name=" + this.name + ")";
    }
}
