package app.channels;

import java.util.Set;

/**
 * Compose's snapshotFlow as the merged branch DispatchLambda 2 uses it: where the applied
 * changes are published.
 * DispatchLambda 2 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public interface ChannelSink {
    void publish(Set changes);
}
