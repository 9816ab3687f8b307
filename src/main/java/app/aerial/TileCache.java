package app.aerial;

import app.extractor.Sample;

import java.util.Comparator;

/**
 * The two sample orders of app.extractor.PercentileTracker: kind 1 sorts by insertion index,
 * any other kind by value.
 */
public final class TileCache implements Comparator {
    public final int kind;

    public TileCache(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Sample a = (Sample) first;
        Sample b = (Sample) second;
        switch (this.kind) {
            case 1:
                return a.index - b.index;
            default:
                return Float.compare(a.value, b.value);
        }
    }
}
