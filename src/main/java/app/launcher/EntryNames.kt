@file:JvmName("EntryNames")

package app.launcher

import android.content.ComponentName
import android.content.Intent

/*
 * The Kotlin spellings the home code uses for members of the Java tile classes: a tile's key is
 * its packageName ("folder:<id>" and "input:<id>" keys included), its tile art is art, and
 * pending means dimmed (a cached placeholder still to be drawn).
 */

val AppEntry.id: String get() = packageName

val AppEntry.key: String get() = packageName

val AppEntry.tile: AerialTile get() = art

val AerialTile.pending: Boolean get() = dimmed

/** The same entry with only the label replaced (AppEntry.copy). */
fun AppEntry.copy(label: String): AppEntry = AppEntry.copy(this, label)

/** The folder's key in the home order, "folder:<id>" (Folder.getKey). */
fun Folder.orderKey(): String = key

/** The same folder with the name or the apps replaced (Folder.copy). */
fun Folder.copy(name: String = this.name, apps: List<String> = this.apps): Folder =
    Folder.copy(this, name, ArrayList(apps), 0)

/**
 * A tile that is neither an input nor a folder (AppEntry's constructor with source and folder
 * null): key is the packageName, isLauncherApp the leanback flag, isGridOnly the removable flag,
 * icon the art and launchIntent the shortcut intent.
 */
fun AppEntry(
    key: String,
    label: String,
    componentName: ComponentName,
    isLauncherApp: Boolean,
    isGridOnly: Boolean,
    icon: AerialTile,
    launchIntent: Intent?,
): AppEntry = AppEntry(key, label, componentName, isLauncherApp, isGridOnly, icon, null, null, launchIntent)

/** The category's gradient colours (gradientStart, gradientEnd). */
val CategoryStyle.lightColor: Int get() = gradientStart

val CategoryStyle.darkColor: Int get() = gradientEnd

/*
 * An app's extra tile info (LabelStyle) under the names the tile sheet uses: glyph is iconStyle,
 * backgroundColor and glyphColor the two gradient colours, skipBanner the flag to draw the icon
 * instead of the banner.
 */

val LabelStyle.glyph: ui.IconKind? get() = iconStyle

val LabelStyle.backgroundColor: Int? get() = marginStart

val LabelStyle.glyphColor: Int? get() = marginTop

val LabelStyle.skipBanner: Boolean get() = visible
