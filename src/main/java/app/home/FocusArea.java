/*
 * Names which part of the screen holds focus; Wallpaper stores one of these.
 */
package app.home;

public enum FocusArea {
    Default,
    HiddenApps;

    FocusArea() {
    }
}
