package app.channels;

/**
 * Compose's snapshotFlow as the merged branch DispatchLambda 2 uses it: the channel of applied
 * change sets.
 * DispatchLambda 2 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class AerialChannel implements ChannelSink {
}
