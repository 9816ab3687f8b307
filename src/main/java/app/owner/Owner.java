package app.owner;

import androidx.compose.runtime.Composer;

/**
 * Compose content as the merged branch DispatchLambda 6 draws it.
 * DispatchLambda 6 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public interface Owner {
    void attach(int changed, Composer composer);
}
