package coroutines;

/**
 * The receiver of SettingsDispatcher's kinds above 21: something that takes a Throwable. No code in
 * the app builds those kinds, so only the one member they call is kept.
 */
public interface ErrorCallback {
    void handle(Throwable error);
}
