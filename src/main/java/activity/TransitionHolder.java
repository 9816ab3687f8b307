/*
 * Holds one mutable ComposeCallbackHolder reference, null until assigned.
 */
package activity;

import app.media.extract.ComposeCallbackHolder;

public final class TransitionHolder {
    public ComposeCallbackHolder callback;
}
