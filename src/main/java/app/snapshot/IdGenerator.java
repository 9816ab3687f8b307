package app.snapshot;

/**
 * The id counter the merged library branch of KeyPressHandler (its default kind) draws a new
 * subscription's id from, under its lock. The app never builds that branch.
 */
public final class IdGenerator {
    public static final Object lock = new Object();
    public static long nextId = 1;

    private IdGenerator() {
    }
}
