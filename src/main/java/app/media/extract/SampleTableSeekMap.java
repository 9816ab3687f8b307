/*
 * Answers seeks from a table of sample times and byte offsets. For a time, it returns the entry
 * chosen by k1.B_2.b and, unless that entry matches exactly or is the last one, the entry after
 * it.
 */
package app.media.extract;

public final class SampleTableSeekMap implements C_2 {
    public final g0.b_2 offsets;
    public final g0.b_2 timesUs;
    public long durationUs;

    public SampleTableSeekMap(long durationUs, long[] offsets, long[] timesUs) {
        k1.b_2.c(offsets.length == timesUs.length);
        int length = timesUs.length;
        // A leading entry at time zero is added when the table starts later.
        if (length > 0 && timesUs[0] > 0) {
            this.offsets = new g0.b_2(length + 1);
            this.timesUs = new g0.b_2(length + 1);
            this.offsets.a(0L);
            this.timesUs.a(0L);
        } else {
            this.offsets = new g0.b_2(length);
            this.timesUs = new g0.b_2(length);
        }
        this.offsets.b(offsets);
        this.timesUs.b(timesUs);
        this.durationUs = durationUs;
    }

    @Override
    public final boolean g() {
        return this.timesUs.b > 0;
    }

    @Override
    public final B_2 k(long timeUs) {
        g0.b_2 times = this.timesUs;
        if (times.b == 0) {
            return new B_2(D_2.c, D_2.c);
        }
        int index = k1.B_2.b(times, timeUs);
        long firstTimeUs = times.d(index);
        D_2 first = new D_2(firstTimeUs, this.offsets.d(index));
        // An exact hit or the last entry returns the same point twice, because no later entry
        // exists or is needed.
        if (firstTimeUs == timeUs || index == times.b - 1) {
            return new B_2(first, first);
        }
        D_2 second = new D_2(times.d(++index), this.offsets.d(index));
        return new B_2(first, second);
    }

    @Override
    public final long m() {
        return this.durationUs;
    }
}
