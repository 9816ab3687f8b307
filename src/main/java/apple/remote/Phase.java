/*
 * The connection phases held by State and switched by AppleRemoteIdentity.
 */
package apple.remote;

public enum Phase {
    Off,
    Connecting,
    Ready,
    Error
}
