/*
 * Orders TvSource entries by label through P2.c_2.i; every kind value leads to the same label
 * comparison.
 */
package aerial.mitv;

import java.util.Comparator;

public final class SourceComparator implements Comparator<TvSource> {
    public final int kind;

    public SourceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(TvSource a, TvSource b) {
            switch (kind) {
                case 0:
                    return P2.c_2.i(a.label, b.label);
                default:
                    return P2.c_2.i(a.label, b.label);
            }
        }
}
