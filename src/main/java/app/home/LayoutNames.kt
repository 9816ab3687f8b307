package app.home

import app.folders.FolderStore
import app.launcher.Folder

/*
 * The home code's names for the layout part of FolderStore: the folders by id and the hidden
 * keys, typed, and its methods under the names AppsViewModel uses.
 */

@Suppress("UNCHECKED_CAST")
var FolderStore.layoutFolders: Map<String, Folder>
    get() = folders as Map<String, Folder>
    set(value) {
        folders = value
    }

@Suppress("UNCHECKED_CAST")
var FolderStore.hidden: Set<String>
    get() = files as Set<String>
    set(value) {
        files = value
    }

/** The folders in the saved order (FolderStore.getFolders). */
@Suppress("UNCHECKED_CAST")
fun FolderStore.folderList(): ArrayList<Folder> = getFolders() as ArrayList<Folder>

fun FolderStore.folderOf(key: String): Folder? = findFolderByApp(key)

fun FolderStore.folderForEntry(key: String): Folder? = getFolder(key)

fun FolderStore.detach(key: String, order: MutableList<String>) = removeFromFolders(key, order as ArrayList<*>)

fun FolderStore.dropEmptyFolders(order: MutableList<String>) = removeEmptyFolders(order as ArrayList<*>)

fun FolderStore.save() = savePreferences()

fun FolderStore.moveTo(key: String, target: String) = reorderApps(key, target)

fun FolderStore.moveInFolder(key: String, target: String) = reorderAppInFolder(key, target)
