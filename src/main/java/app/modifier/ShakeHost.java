package app.modifier;

import kotlinx.coroutines.CoroutineScope;

/**
 * Compose's scrollable node as the merged branch DispatchLambda 8 reads it: the scope its scroll
 * animation is launched in.
 * DispatchLambda 8 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public interface ShakeHost {
    CoroutineScope scope();
}
