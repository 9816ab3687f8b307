/*
 * Immutable battery reading that is compared by its percent alone. hashCode returns the percent
 * itself, so equal levels hash alike, and toString gives text such as Battery(percent=42); the
 * percent has no range check.
 */
package app.wallpaper;

public final class BatteryLevel {
    public final int percent;

    public BatteryLevel(int percent) {
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatteryLevel)) {
            return false;
        }
        BatteryLevel b = (BatteryLevel) other;
        return this.percent == b.percent;
    }

    @Override
    public final int hashCode() {
        return this.percent;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Battery(percent=");
        sb2.append(this.percent);
        sb2.append(")");
        return sb2.toString();
    }
}
