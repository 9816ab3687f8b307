/*
 * Value object for a volume reading: level out of max, plus muted and external flags, with
 * field-by-field equals, hashCode and toString.
 */
package aerial.mitv;

public final class VolumeStatus {
    public final int level;
    public final boolean external;
    public final boolean muted;
    public final int max;

    /**
     * Parameters come as level, max, muted, external, which differs from the field declaration
     * order, so callers must pass max second.
     */
    public VolumeStatus(int level, int max, boolean muted, boolean external) {
        this.level = level;
        this.max = max;
        this.muted = muted;
        this.external = external;
    }

    /**
     * Default reading: level 0 of 100, not muted and not external.
     */
    public VolumeStatus() {
        this(0, 100, false, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeStatus)) {
            return false;
        }
        VolumeStatus volumeStatus = (VolumeStatus) obj;
        if (this.level != volumeStatus.level || this.max != volumeStatus.max || this.muted != volumeStatus.muted || this.external != volumeStatus.external) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme as TvSource, with 1231 and 1237 standing for true and
        // false as in Boolean.hashCode.
        return ((this.level * 31 + this.max) * 31 + (this.muted ? 1231 : 1237)) * 31 + (this.external ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        int level = this.level;
        int max = this.max;
        boolean muted = this.muted;
        return "VolumeStatus(level=" + level + ", max=" + max + ", muted=" + muted + ", external=" + this.external + ")";
    }
}
