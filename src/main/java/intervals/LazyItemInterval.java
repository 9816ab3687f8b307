package intervals;

/** One interval of a lazy list: size items from startIndex, drawn as value says. */
public final class LazyItemInterval {
    public final int startIndex;
    public final int size;
    public final Object value;

    public LazyItemInterval(int startIndex, int size, Object value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }
}
