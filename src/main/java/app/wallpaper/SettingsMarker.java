/*
 * Declares no members; implementing it adds only this type.
 */
package app.wallpaper;

public interface SettingsMarker {
}
