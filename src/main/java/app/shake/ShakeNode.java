package app.shake;

import app.modifier.ShakeHost;

/**
 * Compose's scrollable node as the merged branch DispatchLambda 8 reads it: the node itself.
 * DispatchLambda 8 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class ShakeNode implements ShakeHost {
}
