package app.collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.aerial.scatter.Callback;

/**
 * A read-only Set view of a packed set (Callback), as the merged Compose branches of DispatchLambda
 * (1 and 2) receive it; those branches scan the backing set directly.
 */
public final class ObjectSet extends AbstractSet<Object> {
    public final Callback backing;

    public ObjectSet(Callback backing) {
        this.backing = backing;
    }

    @Override
    public int size() {
        return this.backing.size();
    }

    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            private int next;

            @Override
            public boolean hasNext() {
                return this.next < backing.size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return backing.get(this.next++);
            }
        };
    }
}
