/*
 * Wraps a PlayerHolder2 as a SettingsMarker, exposing it unchanged.
 */
package app.wallpaper;

public final class BackdropSource implements SettingsMarker {
    public final PlayerHolder2 source;

    public BackdropSource(PlayerHolder2 source) {
        this.source = source;
    }
}
