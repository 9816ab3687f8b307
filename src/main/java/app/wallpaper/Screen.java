/*
 * Enum of four screen values, with no fields or behaviour beyond the constants.
 */
package app.wallpaper;

public enum Screen {
    Main,
    Folders,
    Rename,
    Device;

    Screen() {}
}
