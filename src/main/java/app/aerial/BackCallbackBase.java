package app.aerial;

/**
 * What RefreshCallbacks (merged library code) dispatches once its owner leaves the composition
 * (forgotten or abandoned). The app never builds that branch, and nothing in the app makes or
 * implements this type.
 */
public interface BackCallbackBase {
    void dispatch();
}
