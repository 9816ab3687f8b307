@file:JvmName("EntryNames")

package app.launcher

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
