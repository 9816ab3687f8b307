/*
 * Commands that start or stop sharing, with one that also resets the replay cache.
 */
package app.flow;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
