/*
 * An immutable value describing a network connection: its kind, an optional name, a float level
 * and a vpn flag. equals, hashCode and toString each cover all four fields.
 */
package aerial.mitv;

import app.aerial.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStatus {
    public final NetworkKind kind;
    public final String name;
    public final float level;
    public final boolean vpn;

    public NetworkStatus(NetworkKind kind, String name, float level, boolean vpn) {
        this.kind = kind;
        this.name = name;
        this.level = level;
        this.vpn = vpn;
    }

    // Bit 1 of defaults selects Offline over Ethernet, bit 8 forces vpn to false.
    public NetworkStatus(int defaults, boolean vpn) {
        // This constructor always sets name to null and level to 1.0. For example, defaults 9
        // (bits 1 and 8) gives Offline with vpn false.
        this((defaults & 1) != 0 ? NetworkKind.Offline : NetworkKind.Ethernet, null, 1.0F, (defaults & 8) != 0 ? false : vpn);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkStatus)) {
            return false;
        }
        NetworkStatus other = (NetworkStatus) o;
        if (kind != other.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as different, unlike
        // ==.
        if (Float.compare(level, other.level) != 0) {
            return false;
        }
        return vpn == other.vpn;
    }

    @Override
    public final int hashCode() {
        int result = kind.hashCode() * 31;
        String name = this.name;
        int withName = (result + (name == null ? 0 : name.hashCode())) * 31;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        return HashCodes.mixFloat(level, withName, 31) + (vpn ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "NetworkStatus(kind=" + kind + ", name=" + name + ", level=" + level + ", vpn=" + vpn + ")";
    }
}
