package app.wallpaper

import androidx.compose.ui.graphics.Brush
import app.launcher.AerialTile
import app.launcher.AppEntry
import app.wallpaper2.Wallpaper

/* Names the screensaver (ScreensaverKt) reads on the launcher's and the wallpaper catalog's items. */

/** A catalog item's name: its id after the kind prefix (the scene name of "grad:<name>", the date of "daily:<date>"). */
val Wallpaper.name: String
    get() = id.substringAfter(':')

/** An app's artwork: its tile art. */
val AppEntry.artwork: AerialTile?
    get() = art

/**
 * The artwork's accent brush for the backdrop. The tile art keeps no accent (ArtRenderer uses the
 * one it takes from the artwork only to colour the tile), so there is none.
 */
val AerialTile.accent: Brush?
    get() = null
