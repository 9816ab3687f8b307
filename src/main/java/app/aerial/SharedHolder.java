package app.aerial;

public final class SharedHolder {
    /**
     * One Defaults instance is created at class load and shared.
     */
    public static final Defaults defaults = new Defaults(6);
}
