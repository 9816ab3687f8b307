package G0;

/** The unit-module argument check: throws IllegalArgumentException with the message. */
public final class h_2 {
    private h_2() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
