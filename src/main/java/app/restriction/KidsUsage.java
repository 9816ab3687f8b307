/*
 * An immutable record of a kid's viewing: total and continuous time used, plus the break and
 * allowance end times, with value equality over those four longs. copy builds a changed record
 * from an old one, with a bit mask choosing which fields keep their old values. The two-argument
 * constructor reads bit 8 the same way to drop the allowance end. usedMillis repeats usedMs under
 * a second name.
 */
package app.restriction;

/** Viewing counters for a kid: time used, continuous time, and break and allowance end times. */
public final class KidsUsage {
    /** Continuous viewing time. */
    public final long continuousMs;
    /** The kid is on a break until this time. */
    public final long breakUntil;
    public final long allowUntil;
    public final long usedMs;

    public KidsUsage(int mask, long allowUntil) {
        // Starts all counters at 0. When bit 8 of mask is set the allowance end is dropped too, so
        // new KidsUsage(8, 5000) has allowUntil 0, while new KidsUsage(0, 5000) keeps 5000.
        this(0L, 0L, 0L, (mask & 8) != 0 ? 0L : allowUntil);
    }

    public static KidsUsage copy(KidsUsage kidsUsage, long usedMs, long continuousMs, long breakUntil, long allowUntil, int mask) {
        long continuous;
        // Each set mask bit keeps the old field (1 usedMs, 2 continuousMs, 4 breakUntil, 8
        // allowUntil), and each clear bit takes the argument; mask 14 replaces only usedMs.
        if ((mask & 1) != 0) {
            usedMs = kidsUsage.usedMs;
        }
        if ((mask & 2) != 0) {
            continuous = kidsUsage.continuousMs;
        } else {
            continuous = continuousMs;
        }
        return new KidsUsage(usedMs, continuous, (mask & 4) != 0 ? kidsUsage.breakUntil : breakUntil, (mask & 8) != 0 ? kidsUsage.allowUntil : allowUntil);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KidsUsage)) {
            return false;
        }
        KidsUsage kidsUsage = (KidsUsage) obj;
        if (this.usedMs != kidsUsage.usedMs || this.continuousMs != kidsUsage.continuousMs || this.breakUntil != kidsUsage.breakUntil || this.allowUntil != kidsUsage.allowUntil) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long used = this.usedMs;
        long usedBits = used ^ (used >>> 32);
        long continuous = this.continuousMs;
        long continuousBits = continuous ^ (continuous >>> 32);
        long breakEnd = this.breakUntil;
        long breakBits = breakEnd ^ (breakEnd >>> 32);
        long allow = this.allowUntil;
        // Folds each long into 32 bits the way Long.hashCode does and combines the four with
        // factor 31, so records that are equal hash alike.
        return (((((((int) usedBits) * 31) + ((int) continuousBits)) * 31) + ((int) breakBits)) * 31) + ((int) (allow ^ (allow >>> 32)));
    }

    @Override
    public final String toString() {
        return "KidsUsage(usedMs=" + this.usedMs + ", continuousMs=" + this.continuousMs + ", breakUntil=" + this.breakUntil + ", allowUntil=" + this.allowUntil + ")";
    }

    public KidsUsage(long usedMs, long continuousMs, long breakUntil, long allowUntil) {
        this.usedMs = usedMs;
        // Assigned from the same argument, so usedMillis always equals usedMs; equals and hashCode
        // leave it out.
        this.usedMillis = usedMs;
        this.continuousMs = continuousMs;
        this.breakUntil = breakUntil;
        this.allowUntil = allowUntil;
    }

    /** usedMs under the name the phone page reads (PhoneWebHandler). */
    public final long usedMillis;
}
