/*
 * Three PIN screen modes; StatusAnimatedVisibility passes the current one to PinScreen.PinContent.
 */
package app.wallpaper;

public enum PinMode {
    Unlock,
    Verify,
    Create
}
