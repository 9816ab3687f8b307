package source;

/**
 * The playlist's play order as the film player's view keeps it. The app never turns shuffle on, so
 * the order is the playlist order over length items.
 */
public final class ShuffleOrder {
    public final int length;

    public ShuffleOrder(int length) {
        this.length = length;
    }

    /** The order left after the items [from, to) are removed. */
    public ShuffleOrder cloneAndRemove(int from, int to) {
        return new ShuffleOrder(this.length - (to - from));
    }
}
