package arrays;


/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class ListFactory {
    private ListFactory() {
    }

    /** fill(array, null, fromIndex, toIndex). */
    public static void fill(Object[] array, int fromIndex, int toIndex) {
        java.util.Arrays.fill(array, fromIndex, toIndex, null);
    }
}
