package app.home

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ChangedPackages
import android.content.pm.ResolveInfo
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.aerial.AerialChannels
import app.core.InputThrottle
import app.aerial.XgimiProbe
import app.folders.FolderStore
import app.launcher.AppEntry
import app.orchard.tv.R
import app.launcher.id
import app.launcher.copy
import app.launcher.orderKey
import app.launcher.AppListLoader
import app.launcher.SourceLookStore
import app.aerial.DispatchLambda
import app.settings.StatusRefresher
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield
import app.launcher.AppTiles
import app.launcher.AppNames
import app.launcher.Folder
import app.launcher.IconCache
import app.launcher.InputTiles
import app.launcher.TvAppLists
import app.wallpaper.HomeScreenKt
import app.wallpaper.UnlockStep
import app.restriction.AppSettings
import app.restriction.KidsRestrictions
import app.tv.GridSpec
import aerial.mitv.NetworkStatus
import apps.AppOptions
import apps.FolderOpen
import app.tv.HomeMode
import app.tv.SourceType
import aerial.mitv.TvSource
import aerial.mitv.VolumeStatus
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.IconKind

class AppsViewModel(app: Application) : AndroidViewModel(app) {

    // Tile order, hidden tiles and folders, persisted in the "layout" preferences.
    @JvmField
    val layoutStore = FolderStore(app)
    var allItems: List<AppEntry> = emptyList()
    @JvmField
    val visibleItems = mutableStateOf<List<AppEntry>>(emptyList())
    val hiddenItems = mutableStateOf<List<AppEntry>>(emptyList())
    val displayItems = mutableStateOf<List<AppEntry>>(emptyList())
    @JvmField
    val folderMap = mutableStateOf<Map<String, List<AppEntry>>>(emptyMap())

    // Per-folder cache, keyed by folder id.
    @JvmField
    val packageNameCache = HashMap<String, Any>()
    @JvmField
    val loading = mutableStateOf(false)
    val needsSetup = mutableStateOf<PinState>(PinIdle)     // password flow, then the pending action
    // The overlay over the home screen (settings route, PIN, wallpaper, sort...). It is one state;
    // callers write it as sortOrder, destination or routeState. Declared before the init block:
    // a watcher it starts (checkGate) can run within the constructor and write it.
    @JvmField
    val sortOrder: MutableState<OverlayState> = needsSetup

    @JvmField
    val destination: MutableState<OverlayState> = sortOrder

    @JvmField
    val routeState: MutableState<OverlayState> = sortOrder
    val selectedKey = mutableStateOf<String?>(null)   // key of the selected tile
    val selectedFolder = mutableStateOf<String?>(null)  // when set, dpad iterates this folder's apps
    @JvmField
    val gridState = mutableStateOf(GridSpec(15, false))
    @JvmField
    val displayOptions = mutableStateOf(VolumeStatus())
    @JvmField
    val sources = mutableStateOf<List<TvSource>>(emptyList())
    @JvmField
    val modeState = mutableStateOf(HomeMode.NotDefault)
    @JvmField
    val zoom = mutableStateOf<Float?>(null)
    val dragId = mutableStateOf<String?>(null)
    @JvmField
    var lastUpdate: Long = 0
    /**
     * CONFLATED keeps only the latest undelivered event.
     */
    val uiEvents = Channel<Any>(Channel.CONFLATED)
    val channels by lazy { AerialChannels.load() }
    @JvmField
    val dragging = mutableStateOf(false)
    @JvmField
    val tick = mutableLongStateOf(0L)
    val refreshing = mutableStateOf(false)
    val dialogShown = mutableStateOf(false)
    @JvmField
    val scrollState = mutableStateOf(false)
    @JvmField
    val busyFlag = mutableStateOf(false)
    private val throttle = InputThrottle(7)
    private val onLayoutChanged: () -> Unit = LayoutOwner(this)

    // Icon changes: forget the cached folder data and rebuild the tiles.
    private val launchers = {
        packageNameCache.clear()
        updateLists()
    }

    private var updateJob: Job? = null
    private var changesSequence = 0
    private var pendingRefresh: Job? = null
    private var messageJob: Job? = null

    init {
        // The input looks are loaded once, before any input tile is built.
        SourceLookStore.init(app)
        // Tile callbacks point at this ViewModel.
        AppTiles.folderCache = ::renameFolder
        AppTiles.shortcutCache = ::pinSourceById
        AppTiles.state = onLayoutChanged
        refreshPackages()
        viewModelScope.launch(Dispatchers.Default) { reloadApps() }
        IconCache.listeners.add(launchers)
        viewModelScope.launch { init() }
        val settings = getApplication<Application>().getSharedPreferences("settings", Context.MODE_PRIVATE)
        if (!settings.getBoolean("setup_offered", false)) {
            viewModelScope.launch { checkGate(settings) }
        }
        viewModelScope.launch { watchSources() }
        viewModelScope.launch { watchDisplay() }
        viewModelScope.launch { watchHomeMode() }
        viewModelScope.launch { watchVolume() }
        viewModelScope.launch { watchPinState() }
        viewModelScope.launch { watchRestrictions() }
        viewModelScope.launch { watchSettings() }
        // updateLists reads the overlay (PinUnlocked, the kids chooser): the lists are rebuilt as it
        // opens and closes.
        viewModelScope.launch { snapshotFlow { pinState() == PinUnlocked }.drop(1).collect { updateLists() } }
        // Kids mode started from the phone page returns the home to Idle, as the home's own start
        // does (NavigationAction 14): the home settings or hidden apps would stay open in it.
        viewModelScope.launch { snapshotFlow { KidsRestrictions.isActive() }.drop(1).collect { if (it) needsSetup.value = Idle } }
    }

    // Resolved package names of input sources, keyed by intent URI.
    private val sourceIdCache = HashMap<String, String?>()

    // Message overlay: text and icon.
    @JvmField
    val message = mutableStateOf<String?>(null)
    val messageIcon = mutableStateOf(IconKind.Power)

    private fun pinSourceById(id: String, pinned: Boolean) {
        val source = getSources().firstOrNull { it.id == id }
        if (source != null) {
            setSourcePinned(source, pinned)
        }
    }

    fun refreshSources() {
        val all = getVisibleItems() + getFolderMap().values.flatten()
        // The quick row is the first quickRowSize visible tiles. Any earlier prefetch is
        // cancelled.
        val quick = getVisibleItems().take(AppSettings.quickRowSize())
        pendingRefresh?.cancel()
        pendingRefresh = viewModelScope.launch { prefetchTiles(all, quick) }
    }

    fun setBootTarget(app: String? = null, source: String? = null) {
        val modeTitle = getCurrentTitle()
        // An app target wins; with no app, the given source is stored, which may be null.
        if (app != null) {
            AppSettings.setBootApp(app)
        } else {
            AppSettings.setBootSource(source)
        }
        val newTitle = getCurrentTitle()
        val kind = IconKind.Power
        // No message appears when both the old and the new title are null. A changed title names
        // both titles; an unchanged or first title uses msg_boot_set.
        if (newTitle == null) {
            if (modeTitle != null) showMessage(getApplication<Application>().getString(R.string.msg_no_boot_app, modeTitle), kind)
            return
        }
        if (modeTitle != null && modeTitle != newTitle) {
            showMessage(getApplication<Application>().getString(R.string.msg_boot_setting, newTitle, modeTitle), kind)
            return
        }
        showMessage(getApplication<Application>().getString(R.string.msg_boot_set, newTitle), kind)
    }

    /** Moves the selected tile by [delta] positions. */
    fun moveItem(delta: Int) {
        val key = selectedKey.value ?: return
        val folderId = selectedFolder.value
        val list: List<AppEntry> = if (folderId != null) {
            getFolderMap()[folderId] ?: emptyList()
        } else {
            getVisibleItems()
        }
        var index = 0
        while (true) {
            // A linear search; index -1 means the key is not in the list, and then nothing moves.
            if (index >= list.size) { index = -1; break }
            if (list[index].id == key) break
            index++
        }
        if (index < 0) return
        // Clamped to the list. With 10 tiles at index 3, delta -5 gives 0 and delta +20 gives 9.
        val target = (delta + index).coerceIn(0, list.lastIndex)
        // A move that ends where it started saves nothing.
        if (target == index) return
        val store = layoutStore
        val entry = list[target]
        if (folderId != null) {
            store.moveInFolder(key, entry.id)
        } else {
            store.moveTo(key, entry.id)
        }
        updateLists()
    }

    fun isBlocked(): Boolean {
        if (!AppSettings.getPinEnabled()) return false
        showMessage(getApplication<Application>().getString(R.string.msg_settings_locked), IconKind.Shield)
        return true
    }

    /** Shows a centered message with an icon. */
    fun showMessage(text: String, icon: IconKind) {
        message.value = text
        messageIcon.value = icon
        // The old timer is cancelled so it cannot clear the new text early. Each message gets the
        // full 2400 ms.
        messageJob?.cancel()
        messageJob = viewModelScope.launch {
            delay(2400); message.value = null
        }
    }

    /** Resolves an input source to its package name (cached). */
    fun resolvePackage(source: TvSource): String? {
        val intent: Intent = source.intent
        val key = intent.toUri(0)
        val map = sourceIdCache
        // A stored null reads the same as a miss, so sources that resolve to nothing are looked up
        // again on each call.
        var packageName: String? = map[key]
        if (packageName == null) {
            val component: ComponentName? = intent.component
            packageName = component?.packageName
            if (packageName == null) {
                // Lookup failures become null instead of throwing.
                packageName = runCatching {
                    val info: ResolveInfo? = getApplication<Application>().packageManager.resolveActivity(intent, 0)
                    if (info != null) {
                        val activityInfo: ActivityInfo? = info.activityInfo
                        activityInfo?.packageName
                    } else null
                }.getOrNull()
            }
            map[key] = packageName
        }
        return packageName
    }

    /**
     * Puts [key] into the folder [folderId], or into a new folder when that is null or unknown.
     * New folders get the first title not yet taken (title, "title 2", "title 3", …)
     * and the next free numeric id. Returns the folder's tile key.
     */
    fun createFolder(key: String, folderId: String?): String {
        val defaultTitles = getApplication<Application>().resources.getStringArray(R.array.folder_default_titles)
        val entry = findItem(key)
        // Only a non-leanback app that is not an input source gets the first default title. Every
        // other tile gets the folder_apps title.
        val baseTitle: String = if (entry != null && !entry.leanback && entry.source == null)
            defaultTitles[0]
        else getApplication<Application>().getString(R.string.folder_apps)
        val store = layoutStore
        val names = store.folderList().map { it.name }
        val taken = names.toSet()
        // This is an endless counter, so the loop always returns at the first free title. With
        // "Apps" and "Apps 2" taken, the new title is "Apps 3". The throw after the loop is never
        // reached.
        val iterator = generateSequence(1) { it + 1 }.iterator()
        while (iterator.hasNext()) {
            val number = iterator.next()
            val title = if (number == 1) baseTitle else "$baseTitle $number"
            if (!taken.contains(title)) {
                // Slot for a new folder: the key's own slot when it is top-level, the slot right
                // after the folder that holds it, or else the end of the order.
                val order = store.order.toMutableList()
                val indexOf = order.indexOf(key)
                var position: Int? = indexOf
                if (indexOf < 0) position = null
                val insertAt: Int
                if (position != null) {
                    insertAt = position
                } else {
                    val current = store.folderOf(key)
                    position = if (current != null) {
                        val afterFolder = order.indexOf(current.orderKey()) + 1
                        if (afterFolder <= 0) null else afterFolder
                    } else null
                    insertAt = position ?: order.size
                }
                // The key leaves its old place before the new folder is inserted. A top-level
                // key's old index then becomes the slot the folder takes.
                store.detach(key, order)
                // An existing folder keeps its place in the order and only gains the key at the
                // end of its apps.
                val existing = if (folderId != null) store.layoutFolders[folderId] else null
                val folder: Folder = if (existing != null) {
                    existing.copy(apps = existing.apps + key)
                } else {
                    val numbers = ArrayList<Int>()
                    // Ids that are not numbers are ignored. For ids "1", "4" and "x" the new id is
                    // "5", and with no numeric ids it is "1".
                    for (id in store.layoutFolders.keys) {
                        val n = id.toIntOrNull()
                        if (n != null) numbers.add(n)
                    }
                    val maxNumber = numbers.maxOrNull()
                    val newId = ((maxNumber ?: 0) + 1).toString()
                    val created = Folder(newId, title, listOf(key))
                    val size = order.size
                    // The index is capped at the list size because detach may have shortened the
                    // list.
                    order.add(if (insertAt > size) size else insertAt, created.orderKey())
                    created
                }
                val id = folder.id
                store.layoutFolders = store.layoutFolders + (id to folder)
                // Removes folders that detach may have emptied, such as the key's old folder when
                // the key was its only app.
                store.dropEmptyFolders(order)
                store.order = order
                store.save()
                updateLists()
                return "folder:$id"
            }
        }
        throw NoSuchElementException("Sequence contains no element matching the predicate.")
    }

    /** Reloads the installed packages, remembering the package change sequence. */
    fun refreshPackages() {
        if (Build.VERSION.SDK_INT >= 26) {
            // Sequence 0 asks for every change since boot, so the returned sequence number becomes
            // the baseline for reloadChanges. A null result keeps the previous baseline.
            val changedPackages: ChangedPackages? = getApplication<Application>().packageManager.getChangedPackages(0)
            changesSequence = changedPackages?.sequenceNumber ?: changesSequence
        }
        // Cancels the running scan so only the newest scan writes its results.
        updateJob?.cancel()
        updateJob = viewModelScope.launch { scanPackages() }
    }

    fun reloadChanges() {
        // Refreshes only while loading is set. On API 26+ it also needs
        // getChangedPackages(changesSequence) to be non-null, which happens only when packages
        // changed after the remembered sequence number. Below 26 every call while loading
        // refreshes.
        if (!isLoading() || Build.VERSION.SDK_INT >= 26 && getApplication<Application>().packageManager.getChangedPackages(changesSequence) == null) {
            return
        }
        refreshPackages()
    }

    /** Simple rename of a user folder. */
    fun renameFolder(id: String, name: String) {
        val store = layoutStore
        val folder = store.layoutFolders[id]
        if (folder != null) {
            val folders = store.layoutFolders
            val renamed = folder.copy(name = name)
            store.layoutFolders = folders + (id to renamed)
            store.save()
        }
        updateLists()
    }

    fun setZoom(f: Float?) {
        zoom.value = f
    }

    fun setSourcePinned(source: TvSource, pinned: Boolean) {
        val id = source.id
        AppSettings.setPinned(id, pinned)
        // The lists are rebuilt first so that the newly pinned input tile exists in the visible
        // items. It is then moved onto the last visible tile's position.
        updateLists()
        if (pinned) {
            val entryKey = getVisibleItems().firstOrNull { it.source?.id == id }?.id
            val lastKey = getVisibleItems().lastOrNull()?.id
            if (entryKey != null && lastKey != null && entryKey != lastKey) {
                layoutStore.moveTo(entryKey, lastKey)
                updateLists()
            }
        }
    }

    fun placeAfterFolder(key: String) {
        val store = layoutStore
        val folder = store.folderOf(key)
        if (folder != null) {
            val order = store.order.toMutableList()
            store.detach(key, order)
            var indexOf = order.indexOf(folder.orderKey())
            // A folder missing from the order sends the key to the end.
            if (indexOf >= 0) indexOf++ else indexOf = order.size
            order.add(indexOf, key)
            store.dropEmptyFolders(order)
            store.order = order
            store.save()
        }
        updateLists()
    }

    fun deleteFolder(id: String) {
        val store = layoutStore
        val folder = store.layoutFolders[id]
        if (folder != null) {
            val order = store.order.toMutableList()
            // The index is read before the folder key is removed, so the released apps take the
            // folder's old slot. A folder missing from the order sends them to the end.
            var indexOf = order.indexOf(folder.orderKey())
            order.remove(folder.orderKey())
            if (indexOf < 0) indexOf = order.size
            // Apps already in the top-level order are skipped so that no key appears twice.
            val released = folder.apps.filter { !order.contains(it) }
            order.addAll(indexOf, released)
            store.layoutFolders = store.layoutFolders - id
            store.order = order
            store.save()
        }
        // This runs even when the id names no folder.
        packageNameCache.remove(id)
        updateLists()
    }

    fun requireUnlock(action: () -> Unit) {
        if (!AppSettings.isPinLocked()) {
            action()
            return
        }
        // The pin state returns to PinIdle before the action runs, so the unlock prompt is gone
        // when the action runs.
        val onUnlocked = {
            needsSetup.value = PinIdle
            action()
        }
        val step = UnlockStep.Unlock
        needsSetup.value = Pin(step, onUnlocked)
    }

    override fun onCleared() {
        IconCache.listeners.remove(launchers)
        // Callbacks are cleared only while they still point at this instance. Ones set by a later
        // instance stay in place.
        if (AppTiles.folderCache == ::renameFolder) {
            AppTiles.folderCache = null
        }
        if (AppTiles.shortcutCache == ::pinSourceById) {
            AppTiles.shortcutCache = null
        }
        // The stored lambda is compared by identity, since the same object was registered.
        if (AppTiles.state === onLayoutChanged) {
            AppTiles.state = null
        }
    }

    /** Rebuilds the home rows, folder contents and hidden tiles from the installed apps and sources. */
    fun updateLists() {
        var fullList: List<AppEntry> = emptyList()
        val pinnedInputs = getSelectableSources()
            .filter { AppSettings.pinnedSources().contains(it.id) }
            .map { InputTiles.entryFor(getApplication(), it) }
        AppTiles.pinnedFolders = pinnedInputs
        AppTiles.pinnedShortcuts = getSelectableSources()
        // HDMI / DisplayPort inputs with a '/' in their id, as (id, label) pairs.
        val hdmiInputs = getSelectableSources()
            .filter { (it.type == SourceType.Hdmi || it.type == SourceType.DisplayPort) && it.id.contains('/') }
            .map { source ->
                val detail = source.detail
                // Label plus detail when present, for example "HDMI 1 · 4K".
                Pair(source.id, if (detail != null) source.label + " \u00b7 " + detail else source.label)
            }
        // The wallpaper refreshes only when the input list actually changed.
        if (hdmiInputs != WallpaperController.hdmiInputs) {
            WallpaperController.hdmiInputs = hdmiInputs
            WallpaperController.refresh()
        }
        val relabeled = allItems.map { entry ->
            val label = AppNames.names.value[entry.id]
            if (label != null) entry.copy(label = label) else entry
        }
        val store = layoutStore
        val all = relabeled + pinnedInputs
        val tileFor: (Folder, List<AppEntry>) -> AppEntry = { folder, apps -> buildFolderTile(folder, apps) }
        val byId = all.associateBy { it.id }
        // First run: factory order and factory hidden tiles.
        if (!store.initialized) {
            store.order = all.sortedWith(TvAppLists.defaultOrder).map { it.id }
            store.hidden = buildSet {
                // The hidden set starts with the second package only when the first is among the
                // tiles.
                if ("com.xiaomi.mitv.settings" in byId.keys) {
                    add("com.android.tv.settings")
                }
            }
            store.initialized = true
        }
        // Tiles that are neither in the order nor in a folder are appended.
        val placed = store.order.toHashSet()
        for (folder in store.layoutFolders.values) {
            placed.addAll(folder.apps)
        }
        // New tiles are appended in default order, and the store is saved on every rebuild.
        val added = all.filter { it.id !in placed }.sortedWith(TvAppLists.defaultOrder).map { it.id }
        store.order = store.order + added
        store.save()
        // Folder contents drop ids with no tile and hidden tiles.
        val folderApps = store.layoutFolders.mapValues { (_, folder) ->
            folder.apps.mapNotNull { byId[it] }.filter { it.id !in store.hidden }
        }
        val rows = store.order.mapNotNull { key ->
            val folder = store.folderForEntry(key)
            if (folder != null) {
                // A folder whose apps are all hidden or missing gets no tile.
                folderApps[folder.id]?.takeIf { it.isNotEmpty() }?.let { tileFor(folder, it) }
            } else {
                byId[key]?.takeIf { key !in store.hidden }
            }
        }
        // Hidden tiles are listed top-level first, then by folder.
        val placedEntries = (store.order + store.layoutFolders.values.flatMap { it.apps }).mapNotNull { byId[it] }
        val hidden = placedEntries.filter { it.id in store.hidden }
        val showAll = KidsRestrictions.isEnabled() || pinState() == PinUnlocked || AppSettings.showHiddenTiles()
        if (showAll) {
            val otherInputs = getSelectableSources()
                .filter { !AppSettings.pinnedSources().contains(it.id) }
                .map { InputTiles.entryFor(getApplication(), it) }
            val expanded = rows.flatMap { entry ->
                val folder = entry.folder
                if (folder != null) folderApps[folder.id] ?: emptyList() else listOf(entry)
            }
            // Otherwise fullList stays empty, and so does displayItems.
            fullList = expanded + hidden + otherInputs
        }
        displayItems.value = fullList
        AppTiles.hiddenFolders = displayItems.value
        if (showAll) {
            // Packages the restricted mode may start: allowed tiles and the players of all sources.
            val allowed = displayItems.value.filter { KidsRestrictions.allowedKeys().contains(it.id) }
            val packages = HashSet<String>()
            for (entry in allowed) {
                // A source tile counts as its resolved player package, with a fallback to the
                // tile's component package.
                packages.add(entry.source?.let { resolvePackage(it) } ?: entry.component.packageName)
            }
            val players = HashSet<String>()
            for (source in getSources()) {
                val packageName = resolvePackage(source)
                if (packageName != null) players.add(packageName)
            }
            // The preferences are written only when either set changed.
            if (packages != KidsRestrictions.allowedPackages || players != KidsRestrictions.sourcePlayers) {
                KidsRestrictions.allowedPackages = packages
                KidsRestrictions.sourcePlayers = players
                val preferences = KidsRestrictions.prefs()
                val editor = preferences.edit()
                editor.putStringSet("allowed_packages", packages)
                editor.putStringSet("source_players", players)
                editor.apply()
            }
        }
        // In restricted mode the row follows the allowed-keys order and keeps only keys present in
        // displayItems.
        val visible: List<AppEntry> = if (KidsRestrictions.isActive()) {
            KidsRestrictions.allowedKeys().mapNotNull { key -> displayItems.value.firstOrNull { it.id == key } }
        } else {
            // A limit of 0 or less means no limit.
            val limit = AppSettings.rowLimit.intValue.takeIf { it > 0 }
            if (limit != null) rows.take(limit) else rows
        }
        visibleItems.value = visible
        AppTiles.hiddenShortcuts = rows
        AppTiles.missingArt = folderApps
        AppTiles.fallbackArt = hidden
        AppTiles.loadedFolders = rows.filter { it.folder != null }
        folderMap.value = folderApps
        hiddenItems.value = hidden
        // The options of an app that left the home (uninstalled, or hidden from the phone page)
        // close with it: their sheet leaves as its app does, and would leave the keys to nothing.
        // So does an open folder whose tile left the home (ungrouped from the phone page, or its
        // last app went), with the options of an app in it: they would still offer its apps.
        val options = needsSetup.value
        val openFolder = if (options is FolderOpen) options.folderId else (options as? AppOptions)?.folderId
        if (openFolder != null && visible.none { it.folder?.id == openFolder }) {
            needsSetup.value = Idle
        } else if (options is AppOptions && findItem(options.appKey) == null) {
            HomeScreenKt.closeAppOptions(this, options)
        }
        // A move of an app that left the home ends with it: the arrows would move nothing.
        val moving = rowApp.value
        if (moving != null && findItem(moving) == null) rowApp.value = null
    }

    /** Title of the boot target currently set – app or input; null when none is set. */
    fun getCurrentTitle(): String? {
        // A boot app takes precedence over a boot source. Its label comes from the tiles, then
        // from hidden tiles, and then the raw key is used.
        val bootApp = AppSettings.getBootApp()
        if (bootApp != null) {
            val entry = findItem(bootApp)
            if (entry != null) {
                val label = entry.label
                if (label != null) return label
            }
            val hiddenEntry = hiddenItems.value.firstOrNull { it.id == bootApp }
            return if (hiddenEntry != null) hiddenEntry.label else bootApp
        }
        val bootSource = AppSettings.getBootSource()
        if (bootSource != null) {
            // Input tiles are keyed "input:" plus the source id.
            val entry = findItem("input:".plus(bootSource))
            if (entry != null) {
                val label = entry.label
                if (label != null) return label
            }
            val source = getSources().firstOrNull { it.id == bootSource }
            return source?.label
        }
        return null
    }

    suspend fun init() {
        val application = getApplication<Application>()
        // The probe runs on the IO dispatcher and finishes before the sources are loaded.
        withContext(Dispatchers.IO) { XgimiProbe(application).invokeProbe(this) }
        viewModelScope.launch { loadSources() }
    }

    fun findItem(key: String): AppEntry? {
        val entry = getVisibleItems().firstOrNull { it.id == key }
        // Visible tiles are searched first, then folder contents; hidden tiles are never found
        // here.
        if (entry == null) {
            return getFolderMap().values.flatten().firstOrNull { it.id == key }
        }
        return entry
    }

    fun getFolders(): ArrayList<Folder> = layoutStore.folderList()

    fun getVisibleItems(): List<AppEntry> = visibleItems.value

    fun isOverlayActive(): Boolean = isRefreshing() || dialogShown.value

    fun getFolderMap(): Map<String, List<AppEntry>> = folderMap.value

    fun isLoading(): Boolean = loading.value

    fun currentMessage(): String? = message.value

    fun currentMessageIcon(): IconKind = messageIcon.value

    fun pinState(): PinState = needsSetup.value

    fun isRefreshing(): Boolean = refreshing.value

    fun isScrolling(): Boolean = scrollState.value

    fun inputThrottle(): InputThrottle = throttle

    fun isBusy(): Boolean = busyFlag.value

    /** Sources that are not hidden in the settings. */
    fun getSelectableSources(): ArrayList<TvSource> {
        val iterable = getSources()
        return ArrayList(iterable.filter {
            !AppSettings.hiddenSources().contains(it.id)
        }
        )
    }

    fun getSources(): List<TvSource> {
        return sources.value
    }

    fun getSortOrder(): OverlayState = sortOrder.value

    // A zoom step waiting for the picture to follow; the backlight/zoom stepper clears it.
    @JvmField
    val pendingSelection = mutableStateOf<Boolean?>(null)

    // The zoom level in tenths, published for the slider after each zoom step.
    @JvmField
    val refreshSignal = mutableIntStateOf(0)

    // The second value of the zoom reload (FileCoroutine 5), set with the zoom.
    @JvmField
    val sourcePinned = mutableStateOf<Boolean?>(null)

    // ---- The loads and watchers the init block starts, and what other classes call. ----

    fun getAppContext(): Application = getApplication()

    fun isDragging(): Boolean = dragging.value

    /** The first app load: StatusRefresher case 0 (refreshLoop(true), retried while no tile shows). */
    suspend fun reloadApps() = coroutineScope { StatusRefresher(this@AppsViewModel, 0).invoke(this) }

    /** Loads the apps: the first time through HomeLoader (tiles, inputs, later passes), else a plain full reload. */
    suspend fun refreshLoop(first: Boolean) {
        if (first) {
            loadPackages()
        } else {
            allItems = withContext(Dispatchers.Default, AppListLoader(getAppContext(), null, null))
            updateLists()
            refreshSources()
        }
    }

    /** The full home load (HomeLoader). */
    suspend fun loadPackages() {
        HomeLoader(this).run(viewModelScope)
    }

    /** After a package change (refreshPackages): reloads the list once the home has loaded. */
    suspend fun scanPackages() {
        if (isLoading()) {
            refreshLoop(false)
        }
    }

    /**
     * Reads the TV inputs again (after XgimiProbe) and rebuilds the lists once the home has loaded
     * (before, HomeLoader's first rebuild lays out the apps and inputs: a rebuild without the apps
     * would save the first layout without them).
     */
    suspend fun loadSources() {
        sources.value = withContext(
            Dispatchers.IO,
            StartupLoader(getAppContext(), null, 2) as suspend CoroutineScope.() -> List<TvSource>,
        )
        if (isLoading()) updateLists()
        refreshSources()
    }

    /** Reads network, volume and inputs (StartupLoader 3) into their states. */
    suspend fun refreshStatus() {
        val status = withContext(
            Dispatchers.IO,
            StartupLoader(getAppContext(), null, 3) as suspend CoroutineScope.() -> Triple<NetworkStatus, VolumeStatus, List<TvSource>>,
        )
        gridState.value = status.first
        displayOptions.value = status.second
        if (status.third != sources.value) {
            sources.value = status.third
            updateLists()
        }
    }

    fun refreshNow() {
        viewModelScope.launch { refreshStatus() }
    }

    /**
     * Offers the setup screen once, after the first load; setup_offered in "settings" records
     * that it was offered.
     */
    suspend fun checkGate(settings: android.content.SharedPreferences) {
        snapshotFlow { loading.value }.first { it }
        routeState.value = Route(AppScreen.Setup, null, 6)
        settings.edit().putBoolean("setup_offered", true).apply()
    }

    suspend fun watchSources() = coroutineScope { StatusRefresher(this@AppsViewModel, 1).invoke(this) }

    suspend fun watchDisplay() = coroutineScope { StatusRefresher(this@AppsViewModel, 2).invoke(this) }

    suspend fun watchHomeMode() = coroutineScope { StatusRefresher(this@AppsViewModel, 3).invoke(this) }

    suspend fun watchVolume() = coroutineScope { StatusRefresher(this@AppsViewModel, 4).invoke(this) }

    suspend fun watchPinState() = coroutineScope { StatusRefresher(this@AppsViewModel, 5).invoke(this) }

    suspend fun watchRestrictions() = coroutineScope { StatusRefresher(this@AppsViewModel, 6).invoke(this) }

    /** StatusRefresher cases 7 and 8, the last two watchers. */
    suspend fun watchSettings() = coroutineScope {
        launch { StatusRefresher(this@AppsViewModel, 8).invoke(this) }
        StatusRefresher(this@AppsViewModel, 7).invoke(this)
    }

    /**
     * Readies the tile pictures for drawing, the quick row first, yielding between tiles so a
     * newer refresh can cancel it.
     */
    suspend fun prefetchTiles(all: List<AppEntry>, quick: List<AppEntry>) {
        val quickKeys = quick.map { it.id }.toHashSet()
        for (entry in quick + all.filter { it.id !in quickKeys }) {
            entry.art.image.prepareToDraw()
            yield()
        }
    }

    /** The folder's tile: its first nine apps' art in a grid (DispatchLambda 10), cached per folder. */
    fun buildFolderTile(folder: Folder, apps: List<AppEntry>): AppEntry =
        DispatchLambda(10, this).invoke(folder, apps) as AppEntry

    // ---- Screen state MainActivity keeps here. ----

    /** The screensaver is showing: the first commit's dialogShown (FrameLogger logs it as "screensaver"). */
    @JvmField
    val screensaverShown = dialogShown

    /** The Home Guard is bringing the launcher back to the front. */
    @JvmField
    val guardReturning = mutableStateOf(false)

    /** The activity is resumed. */
    @JvmField
    val isResumed = mutableStateOf(false)

    /** The screen is off (not interactive): the refreshing state SystemEventReceiver sets on screen off. */
    @JvmField
    val screenAsleep = refreshing

    /**
     * uptimeMillis of the last key or touch; the screensaver delay counts from it. MainActivity
     * writes it under this name, the idle hint (PollWaitTask) and NavigationAction 11 read it as tick.
     */
    @JvmField
    val lastInput = tick

    fun isScreensaverOn(): Boolean = screensaverShown.value

    /** The screensaver may start: nothing is shown over the home, no dialog is open and no tile is being dragged. */
    fun canShowScreensaver(): Boolean = getSortOrder() == Idle && !dragging.value

    // ---- Names other callers use for the members above (each hands on to it). ----

    @JvmField
    val hiddenApps = hiddenItems

    fun getFolderContents(): Map<String, List<AppEntry>> = getFolderMap()

    fun getVisibleApps(): List<AppEntry> = getVisibleItems()

    fun getInputs(): List<TvSource> = getSources()

    fun findApp(key: String): AppEntry? = findItem(key)

    fun findEntry(key: String): AppEntry? = findItem(key)

    fun refreshApps() = refreshPackages()

    fun refreshHidden() = updateLists()

    fun askPin(action: () -> Unit) = requireUnlock(action)

    fun isDialogShown(): Boolean = dialogShown.value

    /** The refreshing state as Java reads it (SystemEventReceiver sets it while the screen is off). */
    @JvmField
    val isRefreshing = refreshing

    companion object {
        /** The static form ScreenEventHandler calls. */
        @JvmStatic
        fun refreshSources(viewModel: AppsViewModel) = viewModel.refreshSources()
    }

    /** Set once the home has loaded (the state isLoading() reads). */
    val loaded get() = loading

    // HomeScreenKt's names: its focus area is the one overlay state (Idle, a PIN prompt, an open
    // folder, an app's options ...).
    @JvmField
    val focusArea: MutableState<OverlayState> = needsSetup

    fun getFocus(): OverlayState = needsSetup.value

    // ---- MainActivity's and MainActivityTask's names. ----

    /** MainActivityTask's name for guardReturning (the guard's bounce back to Home). */
    @JvmField
    val homeBounce = guardReturning

    /** MainActivityTask's name for canShowScreensaver. */
    fun isDreamPending(): Boolean = canShowScreensaver()

    /** What the home shows over the shelf (MainActivity resets it to Idle on a Home press). */
    val page: MutableState<OverlayState>
        get() = destination

    /** The open folder (MainActivity's name for selectedFolder). */
    val openedFolder: MutableState<String?>
        get() = selectedFolder

    /** The app whose row is open on the home screen; a Home press clears it. */
    @JvmField
    val rowApp = mutableStateOf<String?>(null)

    val focusedApp: MutableState<String?>
        get() = rowApp

    /** Set by a Home press: the home screen brings focus back to its start. */
    @JvmField
    val resetRequested = mutableStateOf(false)

    fun getResumeKey(): Boolean = resetRequested.value

    /** Keys for the in-app screensaver while it shows (MainActivity hands them over first). */
    @JvmField
    val saverKeys = SaverKeys()

    class SaverKeys {
        /** The showing saver's key handler; true when it used the key. */
        var handler: ((android.view.KeyEvent) -> Boolean)? = null

        fun onKey(event: android.view.KeyEvent): Boolean = handler?.invoke(event) ?: false
    }

    /** MainActivityTask's name for gridState: the network status (set again on each network change). */
    @JvmField
    val mode: MutableState<NetworkStatus> = gridState

    /** MainActivityTask's name for isScreensaverOn: Aerial's own screensaver (its films) shows. */
    fun isFilmShowing(): Boolean = isScreensaverOn()

    // ---- HomeScreenKt's names (the same states under the home screen's spelling). ----

    /** The network status the clock's status pill shows (gridState). */
    @JvmField
    val clockStatus: MutableState<NetworkStatus> = gridState

    /** How Home stands (modeState, a StandbyPolicy), for the update/standby row. */
    @JvmField
    val updateStatus = modeState

    /** The folder the app being moved is in (selectedFolder, set by the options' Move); null on the shelf. */
    @JvmField
    val movingApp = selectedFolder

    /** The short notice under the shelf (currentMessage). */
    fun getNoticeText(): String? = currentMessage()

    /** The notice's icon (currentMessageIcon). */
    fun getNoticeIcon(): IconKind = currentMessageIcon()

    /**
     * Idle mode: Aerial's own screensaver shows over the home (screensaverShown); the home then
     * draws its ambient layer instead of the shelf's wallpaper.
     */
    fun isIdleMode(): Boolean = isScreensaverOn()

    /** The home is in front (the activity is resumed). */
    fun isHomeVisible(): Boolean = isResumed.value

    /** The folders the app-options menu offers (AppActionMenu's folders), under HomeScreenKt's name. */
    fun getShortcutTargets(): ArrayList<Folder> = getFolders()

    // ---- J18: HomeScreenKt's further names ----

    /**
     * HomeScreenKt's editMode (a restart key of its window-focus effect): the reorder mode, in
     * which tiles are dragged (dragging). Joined by the name alone.
     */
    @JvmField
    val editMode: MutableState<Boolean> = dragging

    /**
     * HomeScreenKt's `widgets`, the list its WidgetsPanel (the kids app chooser) offers: the tiles
     * updateLists lists while the chooser is open (PinUnlocked) or kids mode is on, folders opened,
     * hidden apps and every input included.
     */
    @JvmField
    val widgets: MutableState<List<AppEntry>> = displayItems

    /**
     * HomeScreenKt's `liveWallpaper.isPlaying()`, which it passes as the live wallpaper's timeMs
     * (VideoWallpaperHelper.drawWallpaper keys its start delay on it): the uptime of the last key
     * or touch (lastInput), so each input restarts that delay.
     */
    @JvmField
    val liveWallpaper = LiveWallpaperInput(lastInput)

    class LiveWallpaperInput(private val input: androidx.compose.runtime.MutableLongState) {
        fun isPlaying(): Long = input.longValue
    }

    /** Whether the still wallpaper shows: while the home is in front, like the film layers. */
    fun showsWallpaper(): Boolean = isHomeVisible()

    /** The ambient layer's style: the screensaver mode the controller resolves (Aerial, Videos, Photos). */
    fun getAmbientStyle(): app.wallpaper2.AerialMode = app.wallpaper2.WallpaperController.screensaver
}
