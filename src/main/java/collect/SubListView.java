/*
 * View of the range fromIndex until toIndex of a c_2 source. Method get shifts each index by
 * offset before reading source, and subList of a view builds a new view directly on the same
 * source.
 */
package collect;

import E.c_2;

import a3.f_2;

import java.util.List;

public final class SubListView extends f_2 {

    public final c_2 source;

    public final int offset;
    public final int size;

    public SubListView(c_2 source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;

        a.a_2.q(fromIndex, toIndex, source.a());

        this.size = toIndex - fromIndex;
    }

    @Override
    public final int a() {
        return this.size;
    }

    @Override
    public final Object get(int relativeIndex) {
        a.a_2.o(relativeIndex, this.size);
        int index = this.offset + relativeIndex;

        return this.source.get(index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        a.a_2.q(fromIndex, toIndex, this.size);

        int total = this.offset;
        // Offsets add up: a view at offset 2 asked for subList(1, 3) becomes the source range 3
        // until 5.
        int newStart = total + fromIndex;
        int newEnd = total + toIndex;

        return new SubListView(this.source, newStart, newEnd);
    }
}
