/*
 * Kinds a Wallpaper can have; PhotoDeleteTask deletes only Photo entries.
 */
package app.wallpaper2;

public enum WallpaperKind {
    Daily,
    Builtin,
    Photo,
    Auto,
    Live,
    Video,
    Source
}
