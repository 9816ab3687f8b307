package app.channels;

/**
 * Where the merged branch app.aerial.DispatchTask 17 sends its value.
 * app.aerial.DispatchTask 17 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public interface Sender {
    void send(Object value);
}
