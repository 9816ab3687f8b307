package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.home.AppsViewModel
import app.home.hidden
import app.home.save
import app.launcher.ArtSpec
import app.launcher.SourceLook
import app.launcher.SourceLookStore
import app.restriction.AppSettings
import apps.AppOptions
import kotlinx.coroutines.launch

/*
 * The app options sheet's actions (HomeScreenKt hands them to AppMenus.AppActionMenu). They are the
 * same lambdas as KeyActionHandler / ItemEventHandler (kind for kind), written over AppsViewModel:
 * each closes the sheet (back to the folder it was opened in, or Idle) around its work.
 */

/**
 * One-key actions, kind = AppActionMenu's parameter: 0 onMove, 1 onHide, 2 onUnpin, 3
 * onResetIcon, 4 onBootTarget, 5 onOutOfFolder, 6 onUngroup (the key is then the folder id).
 */
class AppOptionsAction(
    @JvmField val vm: AppsViewModel,
    @JvmField val options: AppOptions?,
    @JvmField val kind: Int,
) : o3.c_2 {
    override fun a(p1: Any?): Any? {
        val key = p1 as String
        when (kind) {
            // The moved key and its folder are what moveItem moves, and the key is the home's moving
            // app (rowApp: the arrows move it, Select or Back end the move; in an open folder, whose
            // tiles take no Select while the folder is movingApp, Back); the sheet closes back to the folder.
            0 -> {
                HomeScreenKt.closeAppOptions(vm, options)
                vm.selectedKey.value = key
                vm.rowApp.value = key
                vm.selectedFolder.value = options?.folderId
            }
            1 -> {
                HomeScreenKt.closeAppOptions(vm, options)
                val store = vm.layoutStore
                store.hidden = store.hidden + key
                store.save()
                vm.updateLists()
            }
            // A TV source's tile leaves the pinned sources.
            2 -> {
                HomeScreenKt.closeAppOptions(vm, options)
                val source = vm.findEntry(key)?.source
                if (source != null) vm.setSourcePinned(source, false)
            }
            // The app's own icon file goes, on the view model's scope, after the sheet has closed:
            // KeyActionHandler's EntryKeyTask(key, null, 3) is BitmapSaveTask's kind 3 (the file
            // deleted on IO, then IconCache.invalidate, so tiles and this sheet see it gone).
            3 -> {
                HomeScreenKt.closeAppOptions(vm, options)
                vm.viewModelScope.launch { BitmapSaveTask(key, null, 3).invoke(this) }
            }
            // Open at start, or no longer when the tile already is the boot target.
            4 -> {
                HomeScreenKt.closeAppOptions(vm, options)
                val entry = vm.findEntry(key)
                val source = entry?.source
                if (source != null) {
                    vm.setBootTarget(null, if (source.id == AppSettings.getBootSource()) null else source.id)
                } else if (entry != null) {
                    vm.setBootTarget(if (key == AppSettings.getBootApp()) null else key, null)
                }
            }
            5 -> {
                vm.placeAfterFolder(key)
                HomeScreenKt.closeAppOptions(vm, options)
            }
            6 -> {
                vm.deleteFolder(key)
                HomeScreenKt.closeAppOptions(vm, options)
            }
            else -> throw IllegalStateException("AppOptionsAction kind $kind")
        }
        return Unit
    }
}

/** Two-value actions: 0 onSourceDevice (id, the device look or null), 1 onRenameFolder (id, name). */
class AppOptionsPairAction(
    @JvmField val vm: AppsViewModel,
    @JvmField val options: AppOptions?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? {
        val id = p1 as String
        when (kind) {
            0 -> {
                HomeScreenKt.closeAppOptions(vm, options)
                SourceLookStore.put(id, (p2 as ArtSpec?)?.let { SourceLook(it, null) })
            }
            1 -> {
                vm.renameFolder(id, p2 as String)
                HomeScreenKt.closeAppOptions(vm, options)
            }
            else -> throw IllegalStateException("AppOptionsPairAction kind $kind")
        }
        return Unit
    }
}

/**
 * Kind 1, onToFolder (key, folder id or null for a new folder): the app goes into that folder and,
 * for a sheet opened on the shelf, the shelf's focus target becomes the folder's tile (createFolder
 * gives its key); from an open folder the target stays that folder's tile (StateChangeHandler 1).
 */
class AppOptionsRenameAction(
    @JvmField val vm: AppsViewModel,
    @JvmField val options: AppOptions?,
    @JvmField val focusTarget: MutableState<Any?>,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val folderKey = vm.createFolder(p1 as String, p2 as String?)
                if (options?.folderId == null) focusTarget.value = folderKey
                HomeScreenKt.closeAppOptions(vm, options)
            }
            else -> throw IllegalStateException("AppOptionsRenameAction kind $kind")
        }
        return Unit
    }
}
