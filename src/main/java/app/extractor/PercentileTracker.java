/*
 * Keeps a weighted window of recent float samples, capped at a total weight of 2000, and answers a
 * weighted median. The samples sit in one list that is re-sorted on demand: by arrival index
 * before old weight is trimmed, and by the descendingByValue comparator before the median walk.
 * sortMode records the current order, so repeated calls of the same kind skip the sort. Up to five
 * removed Sample objects are pooled for reuse.
 */
package app.extractor;

import app.aerial.TileCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class PercentileTracker {
    public static final TileCache ascendingByValue = new TileCache(1);
    public static final TileCache descendingByValue = new TileCache(2);
    public int nextSampleIndex;
    public int totalWeight;
    /**
     * -1 means no order yet, 1 means arrival order and 0 means value order.
     */
    public int sortMode = -1;
    public final Sample[] samplePool = new Sample[5];
    public final ArrayList samples = new ArrayList();
    public int poolSize = 0;

    public final void addSample(float value, int weight) {
        ArrayList arrayList;
        Sample sample;
        ArrayList arrayList2;
        int mode = this.sortMode;
        arrayList = this.samples;
        // Trimming takes weight from the front of the list, so the list must be in arrival order
        // with the oldest sample first.
        if (mode != 1) {
            Collections.sort(arrayList, new Comparator<Sample>() {
                @Override
                public int compare(Sample a, Sample b) {
                    return a.index < b.index ? -1 : (a.index == b.index ? 0 : 1);
                }
            });
            this.sortMode = 1;
        }
        int pooled = this.poolSize;
        Sample[] sampleArr = this.samplePool;
        if (pooled > 0) {
            sample = sampleArr[pooled - 1];
            this.poolSize = pooled - 1;
        } else {
            sample = new Sample();
        }
        int index = this.nextSampleIndex;
        this.nextSampleIndex = index + 1;
        sample.index = index;
        sample.weight = weight;
        sample.value = value;
        arrayList.add(sample);
        this.totalWeight += weight;
        // Trim weight from the front until the total is at most 2000
        while (true) {
            int total = this.totalWeight;
            if (total <= 2000) {
                return;
            }
            // Example: a total of 1950 plus a sample of weight 100 gives 2050, an excess of 50; an
            // oldest sample of weight 30 is dropped, leaving 2020, then a next one of weight 40 is
            // cut to 20, leaving exactly 2000.
            int excess = total - 2000;
            Sample first = (Sample) arrayList.get(0);
            int firstWeight = first.weight;
            arrayList2 = this.samples;
            if (firstWeight <= excess) {
                this.totalWeight -= firstWeight;
                arrayList2.remove(0);
                int freeSlot = this.poolSize;
                // Once the pool holds five samples, further removed samples are not kept.
                if (freeSlot < 5) {
                    this.poolSize = freeSlot + 1;
                    sampleArr[freeSlot] = first;
                }
            } else {
                first.weight = firstWeight - excess;
                this.totalWeight -= excess;
            }
        }
    }

    public final float getPercentile() {
        ArrayList arrayList;
        int mode = this.sortMode;
        if (mode != 0) {
            Collections.sort(this.samples, descendingByValue);
            this.sortMode = 0;
        }
        // The walk stops at the first sample whose running weight reaches half the total: with
        // weights 1, 2 and 1 the total is 4 and half is 2, so the second sample's value is
        // returned.
        float half = 0.5f * this.totalWeight;
        int position = 0;
        int accumulated = 0;
        while (true) {
            arrayList = this.samples;
            if (position >= arrayList.size()) {
                break;
            }
            Sample sample = (Sample) arrayList.get(position);
            accumulated += sample.weight;
            if (accumulated >= half) {
                return sample.value;
            }
            position++;
        }
        // With no samples the loop never runs, and the result is NaN.
        if (arrayList.isEmpty()) {
            return Float.NaN;
        }
        return ((Sample) arrayList.get(arrayList.size() - 1)).value;
    }
}
