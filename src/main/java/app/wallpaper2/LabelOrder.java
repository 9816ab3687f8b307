package app.wallpaper2;

import java.util.Comparator;

/**
 * Kind 0 orders (tile, display name) pairs by the display name, as the phone page lists the apps
 * (PhoneWebHandler.stateJson): the first commit's ItemComparator under the name PhoneWebHandler
 * builds it by (the same R8 class and kind), which this hands on to.
 */
public final class LabelOrder implements Comparator<Object> {
    public final int kind;
    private final ItemComparator body;

    public LabelOrder(int kind) {
        this.kind = kind;
        this.body = new ItemComparator(kind);
    }

    @Override
    public int compare(Object a, Object b) {
        return body.compare(a, b);
    }
}
