package app.scatter;

/**
 * A packed set as the merged Compose branch app.aerial.DispatchTask 0 walks it (the same layout as
 * app.aerial.scatter.Callback).
 * app.aerial.DispatchTask 0 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class Callback {
    public Object[] elements = new Object[7];
    public long[] metadata = {0x8080808080808080L, -1L};
}
