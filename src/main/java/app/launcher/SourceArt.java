/*
 * A value type pairing an optional SourceLook with a label, an optional device string, a stamp and
 * a width. equals and hashCode both cover all five fields, so two instances built from the same
 * values compare and hash alike.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class SourceArt {
    /**
     * May be null; equals treats two null looks as equal, and hashCode counts a null look as 0.
     */
    public final SourceLook look;
    public final String label;
    /**
     * May be null, with the same null handling as look.
     */
    public final String device;
    public final long stamp;
    public final int width;

    public SourceArt(SourceLook look, String label, String str, long stamp, int width) {
        this.look = look;
        this.label = label;
        this.device = str;
        this.stamp = stamp;
        this.width = width;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceArt)) {
            return false;
        }
        SourceArt that = (SourceArt) other;
        if (!Intrinsics.areEqual(this.look, that.look)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, that.device)) {
            return false;
        }
        if (this.stamp != that.stamp) {
            return false;
        }
        // Compares width last, after the stamp check, as a plain int.
        return this.width == that.width;
    }

    @Override
    public final int hashCode() {
        SourceLook look = this.look;
        // The label must be non-null here, while look and device each count as 0 when null.
        int hc2 = ((look == null ? 0 : look.hashCode()) * 31 + this.label.hashCode()) * 31;
        String device = this.device;
        int i = (hc2 + (device != null ? device.hashCode() : 0)) * 31;
        long stamp = this.stamp;
        // Folds the long stamp into an int by XORing its high half with its low half, the same way
        // Long.hashCode does.
        return (i + (int) (stamp ^ stamp >>> 32)) * 31 + this.width;
    }

    @Override
    public final String toString() {
        return "SourceArt(look=" + this.look + ", label=" + this.label + ", device=" + this.device + ", stamp=" + this.stamp + ", width=" + this.width + ")";
    }
}
