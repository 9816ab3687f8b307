/*
 * Holds the wallpaper app's shared state in one singleton: the catalog, the selected id, the
 * screensaver mode, and the wallpaper, frost and backdrop layers, most of it in Compose state so
 * readers recompose on change. init must run first, because app and the lazy preferences and
 * directories depend on it; it restores saved choices, shows layers baked on disk, then starts the
 * backdrop job and periodic tasks. Selection, daily refreshes and screen-size changes lead back to
 * refreshBackdrop, which keeps a single frameJob. Film and video frames arrive through storeFrame
 * or applyPrepared, which set the layers, bump version, save the playback place and drop stale
 * thumbnails. The members at the end give other callers further names for the same state.
 */
package app.wallpaper2

import aerial.mitv.AerialLog as AerialLogJ
import aerial.mitv.BacklightUtils
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.wallpaper2.AerialMode as ScreensaverMode
import app.aerial.FetchDailyPhotos
import app.dream.DreamSetup
import app.flow.PeriodicTask
import app.net.HostOverride
import app.image.BackdropFromFrost
import app.image.ImportPhoto
import app.image.LoadFrame
import app.orchard.tv.dream.AerialDream
import app.restriction.AppSettings
import app.schedule.Schedule
import app.settings.UpdateCheckTask
import app.wallpaper.FilmSupport
import app.tv.SaveBakedLayers
import app.tv.SavePreparedFrame
import app.video.SaveVideoThumb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt
import org.json.JSONArray

/**
 * One process-wide instance whose fields are touched from the main dispatcher, from IO and Default
 * coroutines, and from Java through the JvmField and JvmStatic forms.
 */
object WallpaperController {
    /**
     * Set by init to the application context; reading it, or any lazy member built on it, before
     * init throws UninitializedPropertyAccessException.
     */
    lateinit var app: Context

    val gradientIds = setOf(
        "grad:hills_dawn", "grad:hills_night", "grad:dunes_gold",
        "grad:sea_sunset", "grad:waves_blue", "grad:aurora"
    )

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings.
     * Dispatchers.Main starts each launched block on the main thread unless it switches context
     * itself.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Serializes refreshDaily and importPhoto, so their catalog reloads and selection changes
     * never interleave.
     */
    val mutex = Mutex()

    /**
     * Thumbnails keyed by wallpaper id. HashMap is not thread-safe, so every read and write in
     * this object holds its monitor; callers reaching it through cache must lock it the same way.
     */
    @JvmField
    val bitmapCache = HashMap<String, Bitmap>()

    /**
     * Replaced as a whole by reloadCatalog, never edited in place, so each reload is one state
     * change.
     */
    @get:JvmStatic
    var catalog: List<Wallpaper> by mutableStateOf(emptyList())

    /**
     * The prefix of the id decides its kind: "daily:", "grad:", "photo:", "video:" and "source:".
     * The special ids "daily:latest", "photos:rotate", "videos:mine", "aerial:live" and "auto" are
     * resolved case by case below.
     */
    @get:JvmStatic
    var selectedId: String by mutableStateOf("daily:latest")
        private set

    /** The explicit screensaver mode; null follows the wallpaper. */
    /** The explicit screensaver mode's state; Java reads it as modeOverride and screensaverMode. */
    @JvmField val modeOverride = mutableStateOf<ScreensaverMode?>(ScreensaverMode.Aerial)
    @JvmField val screensaverMode = modeOverride

    /**
     * Delegates to modeOverride. A null value makes the screensaver getter derive the mode from
     * selectedId, and init overwrites the initial Aerial from preferences.
     */
    private var screensaverChoice: ScreensaverMode? by modeOverride

    @get:JvmStatic
    var wallpaper: ImageBitmap? by mutableStateOf(null)
    @get:JvmStatic
    var frost: ImageBitmap? by mutableStateOf(null)

    /**
     * When true, loadVideoPoster skips MediaMetadataRetriever and decodes posters in the app.
     */
    @JvmField val offline = mutableStateOf(false)

    /** Bumped whenever a new frame is applied; thumbnails made before it are not cached. */
    val version = mutableIntStateOf(0)

    /** Screen size in device pixels. */
    @JvmField var screenWidth = 1920
    /**
     * Stays at 1920x1080 until init or checkScreenSize measures the display. It feeds cacheKey and
     * the size check on baked layers.
     */
    @JvmField var screenHeight = 1080

    /** The key of the layers last baked to disk. */
    var bakedKey: String? = null

    /** Where the live film was left, when that differs from the saved position. */
    @Volatile
    var liveLeft: Pair<String, Long>? = null

    /** Where the video was left. */
    @Volatile
    @get:JvmStatic
    var videoLeft: Pair<String, Long>? = null

    /**
     * Compared with dayIndex() in refreshRotation. Long.MIN_VALUE differs from any real index, so
     * until it is assigned every check refreshes.
     */
    var lastDay = Long.MIN_VALUE

    /**
     * Starts at 0, which makes the first maybeRefresh see an age far above six hours and refresh.
     */
    var lastRefresh = 0L
    /**
     * Lets maybeRefresh run sooner than its six-hour limit: at once when forced, otherwise after
     * ten minutes.
     */
    @JvmField var pendingRefresh = false

    var initialized = false
    /**
     * The one running backdrop job. refreshBackdrop replaces it, and showFrame, storeFrame,
     * applyPrepared and updateFrost cancel it before they apply a frame of their own.
     */
    var frameJob: Job? = null
    /**
     * Cancelled and, when nothing is on air, relaunched by each refreshDaily.
     */
    var onAirJob: Job? = null

    /** Offline sources as (id, title). */
    var sources: List<Pair<String, String>> = emptyList()

    /**
     * Rotation slot number. At 1440 minutes or more it is the local epoch day. Otherwise local
     * wall-clock milliseconds are divided into blocks of rotationMinutes, which must be positive
     * because it is a divisor. With 60 minutes, 120,000,000 local ms gives 120,000,000 / 60,000 =
     * 2000 minutes, and 2000 / 60 = 33.
     */
    fun dayIndex(): Long {
        val minutes = AppSettings.rotationMinutes.intValue
        if (minutes >= 24 * 60) return LocalDate.now().toEpochDay()
        val now = System.currentTimeMillis()
        // The zone offset at this instant, daylight saving included, is added so blocks start on
        // local clock boundaries. At UTC+8 it adds 28,800,000 ms.
        val millis = now + TimeZone.getDefault().getOffset(now)
        return millis / 60_000L / minutes
    }

    /**
     * The state object itself, for Java and Compose readers; backdrop below reads and writes
     * through it.
     */
    @JvmField val backdropState = mutableStateOf<ImageBitmap?>(null)
    var backdrop: ImageBitmap? by backdropState

    /** Rendered frames of the live film, one PNG per key. */
    private val framesDir by lazy { File(app.cacheDir, "frames").apply { mkdirs() } }

    /** Frame keys already being written. */
    val pendingFrames = LinkedHashSet<String>()

    /**
     * Pairs the frame key with its image, so loadLiveFrame can skip a key already shown.
     */
    var liveFrame: Pair<String, ImageBitmap>? by mutableStateOf(null)

    /**
     * Private file "wallpaper", keys: selected, screensaver, live_film/live_at,
     * live_left_film/live_left_at, video_film/video_at and the video_left keys removed by
     * storeFrame and applyPrepared.
     */
    val prefs: SharedPreferences by lazy {
        app.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
    }

    /**
     * The cache directory itself, holding index.json and one <date>.jpg per daily picture; Java
     * sees its getter as getCacheDir.
     */
    @get:JvmStatic @get:JvmName("getCacheDir") val dailyDir: File by lazy { app.cacheDir }
    @get:JvmStatic
    val photoDir: File by lazy { File(app.filesDir, "photos").apply { mkdirs() } }

    /**
     * First access creates the "frame" directory, which videoPosterFile shares.
     */
    val liveFile: File by lazy { File(app.cacheDir, "frame/live.jpg").apply { parentFile!!.mkdirs() } }

    /** Holds the baked layers: home.jpg, frost.png and their key. */
    @get:JvmStatic
    val filesDir: File by lazy { app.filesDir }

    /**
     * Device-protected storage is readable before the user unlocks after boot and exists from API
     * 24. Below that the result is null and keepBackdropForBoot does nothing.
     */
    fun bootBackdropFile(context: Context): File? = if (Build.VERSION.SDK_INT >= 24)
        File(context.createDeviceProtectedStorageContext().filesDir, "boot-backdrop.jpg")
    else null

    val videoPosterFile: File by lazy { File(app.cacheDir, "frame/video.jpg").apply { parentFile!!.mkdirs() } }

    /**
     * Films whose in-app decode failed. Synchronized because posters are loaded from more than one
     * thread.
     */
    val failedPosters: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    /**
     * Runs once per process thanks to initialized. app is set before anything touches prefs or the
     * lazy directories, which need it.
     */
    fun init(context: Context) {
        if (initialized) return
        initialized = true
        app = context.applicationContext
        val (width, height) = screenSize(context)
        screenWidth = width
        screenHeight = height
        // A saved scene that was renamed is mapped forward: if renamed maps "a" to "b", "grad:a"
        // becomes "grad:b". Only memory holds the new id; preferences keep the old one until the
        // next select.
        var selected = prefs.getString("selected", "daily:latest") ?: "daily:latest"
        if (selected.startsWith("grad:")) {
            val name = selected.removePrefix("grad:")
            selected = "grad:" + (SceneDrawer.renamed[name] ?: name)
        }
        selectedId = selected
        // No saved value means first run of this logic. The choice is written at once, so later
        // starts take the other branches.
        val saved = prefs.getString("screensaver", null)
        screensaverChoice = when {
            saved == null -> {
                // A fresh install follows the wallpaper; an upgrade keeps the
                // aerial screensaver it had.
                val fresh = runCatching {
                    // A package never updated has equal first-install and last-update times. A
                    // failed lookup counts as an upgrade and keeps Aerial.
                    val me = app.packageManager.getPackageInfo(app.packageName, 0)
                    me.firstInstallTime == me.lastUpdateTime
                }.getOrDefault(false)
                prefs.edit().putString("screensaver", if (fresh) "follow" else "aerial").apply()
                if (fresh) null else ScreensaverMode.Aerial
            }
            // Both spellings mean "follow the wallpaper", stored as null.
            saved == "follow" || saved == "wallpaper" -> null
            else -> ScreensaverMode.fromKey(saved)
        }
        // The catalog is filled before the frame job starts, so lookups such as findItem have
        // items to match.
        reloadCatalog()

        // Show the layers baked last time until a fresh frame is ready.
        if (selectedId != "auto") runCatching {
            // Any missing or undecodable piece returns early and leaves wallpaper, frost and
            // bakedKey unset. A read failure is caught and logged.
            val keyFile = File(filesDir, "key")
            if (!keyFile.exists()) return@runCatching
            val key = keyFile.readText()
            val home = BitmapFactory.decodeFile(File(filesDir, "home.jpg").path) ?: return@runCatching
            val frostBitmap = BitmapFactory.decodeFile(File(filesDir, "frost.png").path)
            // Layers baked for another screen size are not used.
            if (frostBitmap == null || home.width != screenWidth || home.height != screenHeight) return@runCatching
            // bakedKey is set only when both layers passed the size check.
            wallpaper = home.asImageBitmap()
            frost = frostBitmap.asImageBitmap()
            bakedKey = key
        }.onFailure { Log.w("AerialWallpaper", "could not read the baked backdrop", it) }

        refreshBackdrop()
        // Periodic work: task 3 on the main dispatcher, update checks 6 and 7 on IO.
        scope.launch(block = PeriodicTask(3))
        scope.launch(Dispatchers.IO, block = UpdateCheckTask(6))
        scope.launch(Dispatchers.IO, block = UpdateCheckTask(7))
    }

    /**
     * Display metrics times the canvas scale, rounded: 1280x720 at scale 1.5 gives 1920x1080.
     */
    fun screenSize(context: Context): Pair<Int, Int> {
        val scale = BacklightUtils.getUhdCanvasScale(context)
        val metrics = context.resources.displayMetrics
        return (metrics.widthPixels * scale).roundToInt() to (metrics.heightPixels * scale).roundToInt()
    }

    fun isSource(id: String) = id.startsWith("source:")
    fun isVideo(id: String) = id == "videos:mine" || id.startsWith("video:")
    @JvmStatic
    fun isVideoSelected() = isVideo(selectedId)
    /**
     * The live aerial film and every video id count as aerial, which gates showFrame,
     * updateBackdrop, storeFrame, applyPrepared and backdropFromFrost.
     */
    fun isAerialActive() = selectedId == "aerial:live" || isVideo(selectedId)

    /**
     * An explicit choice wins. Otherwise video ids give Videos; daily, scene, photo and
     * "photos:rotate" ids give Photos; "aerial:live", "auto" and sources give Aerial.
     */
    val screensaver: ScreensaverMode
        get() = screensaverChoice ?: when {
            isVideo(selectedId) -> ScreensaverMode.Videos
            selectedId != "aerial:live" && selectedId != "auto" && !isSource(selectedId) -> ScreensaverMode.Photos
            else -> ScreensaverMode.Aerial
        }

    /** The offline source currently selected, without its prefix. */
    val film: String?
        get() = selectedId.takeIf { isSource(it) }?.removePrefix("source:")

    /** The frame the current backdrop was made from. */
    var lastBitmap: Bitmap? = null

    @JvmStatic
    fun refreshBackdrop() {
        // The previous job is cancelled first, so at most one backdrop job runs. The new one
        // captures selectedId as it is at this call.
        frameJob?.cancel()
        frameJob = scope.launch(block = FetchDailyPhotos(selectedId))
    }

    /**
     * What there is to watch: the aerial film, the videos, the day's
     * pictures, the built-in scenes, the photos and the offline sources.
     */
    @JvmStatic
    fun reloadCatalog() {
        // A missing or malformed index.json, or one entry lacking date, title or caption, makes
        // getString throw; runCatching then yields no daily items at all.
        val daily = runCatching {
            val array = JSONArray(File(dailyDir, "index.json").readText())
            (0 until array.length())
                .map { array.getJSONObject(it) }
                .map { Triple(it.getString("date"), it.getString("title"), it.getString("caption")) }
                // A day whose picture was not downloaded selects nothing.
                .filter { File(dailyDir, "${it.first}.jpg").exists() }
        }.getOrDefault(emptyList())
            .map { (date, title, caption) ->
                Wallpaper("daily:$date", WallpaperKind.Daily, title, caption)
            }

        // Chinese titles are picked by the default locale's language alone, whatever the region.
        val zh = Locale.getDefault().language == "zh"
        val gradients = SceneDrawer.scenes.map { g ->
            Wallpaper(
                "grad:" + g.name, WallpaperKind.Builtin,
                if (zh) g.titleZh else g.title,
                null
            )
        }
        // Sorted by file name, giving a stable order. Ids drop the extension, and imageFile maps
        // them back to <name>.jpg.
        val photos = (photoDir.listFiles { f -> f.isFile } ?: emptyArray())
            .sortedBy { it.name }
            .map { file ->
                Wallpaper("photo:" + file.name.substringBeforeLast("."), WallpaperKind.Photo,
                    if (zh) "我的照片" else "My Photo", null)
            }
        val follow = Wallpaper(
            "auto", WallpaperKind.Auto,
            if (zh) "跟随 App" else "Follow App", null
        )
        val aerial = Wallpaper("aerial:live", WallpaperKind.Live, if (zh) "航拍" else "Aerial", null)

        // The "videos:mine" entry appears only when the library has a video. A title that is blank
        // after dropping the extension, as for ".mp4", falls back to the full file name.
        val mine = VideoLibrary.videos(app)
        var videos: List<Wallpaper> = emptyList()
        if (mine.isNotEmpty()) {
            videos = listOf(
                Wallpaper("videos:mine", WallpaperKind.Video,
                    if (zh) "我的视频 · 轮播" else "My Videos, In Turn",
                    null)
            ) + mine.map { v ->
                val title = v.fileName.substringBeforeLast('.')
                Wallpaper("video:" + v.id, WallpaperKind.Video,
                    if (title.isBlank()) v.fileName else title,
                    null)
            }
        }
        val offlineSources = sources.map { (id, title) ->
            Wallpaper("source:$id", WallpaperKind.Source, title, null)
        }

        // The order is what the UI shows. It also makes "daily:latest" the first entry of
        // index.json, because findItem takes the first Daily item.
        catalog = listOf(aerial) + videos + daily + gradients + photos + follow + offlineSources
    }

    @JvmStatic
    fun maybeRefresh(force: Boolean) {
        if (!initialized) return
        val age = System.currentTimeMillis() - lastRefresh
        if (age < 0L || age >= 21_600_000L || pendingRefresh && (force || age >= 600_000L) ||
            !isOnAir() && age >= 1_800_000L
        ) {
            scope.launch(block = PeriodicTask(4))
        }
    }

    /**
     * Holds mutex for the whole fetch. lastRefresh is stamped first, so maybeRefresh calls made
     * during the fetch see a fresh age and launch nothing.
     */
    suspend fun refreshDaily() {
        mutex.withLock {
            lastRefresh = System.currentTimeMillis()
            // The fetch on IO returns whether the daily set changed.
            val changed = withContext(Dispatchers.IO, FetchDailyPhotos(2, null, 2) as suspend CoroutineScope.() -> Boolean)
            onAirJob?.cancel()
            if (!isOnAir()) onAirJob = scope.launch(block = PeriodicTask(5))
            // Without a change, the cached thumbnail, catalog and backdrop are left alone.
            if (changed) {
                synchronized(bitmapCache) { bitmapCache.remove("daily:latest") }
                reloadCatalog()
                if (selectedId.startsWith("daily:")) refreshBackdrop()
            }
        }
    }

    @JvmStatic
    fun refreshRotation() {
        // Only the photo rotation depends on the slot, and only a slot change re-fetches.
        if (initialized && selectedId == "photos:rotate" && lastDay != dayIndex()) refreshBackdrop()
    }

    /**
     * "daily:latest" is the first Daily item. "photos:rotate" picks by slot among photos sorted by
     * id: with 3 photos and slot 19724, 19724 mod 3 = 2 picks the third. Long.mod stays
     * non-negative. No photos falls back to the daily item, which may be null.
     */
    fun findItem(id: String): Wallpaper? {
        if (id == "daily:latest") return catalog.firstOrNull { it.kind == WallpaperKind.Daily }
        if (id == "photos:rotate") {
            val photos = catalog.filter { it.kind == WallpaperKind.Photo }.sortedBy { it.id }
            if (photos.isEmpty()) return findItem("daily:latest")
            return photos[dayIndex().mod(photos.size.toLong()).toInt()]
        }
        // A source missing from the catalog is still returned, titled by the text after its last
        // '/': "source:a/b" gets "b", and an id without '/' keeps the whole id.
        return catalog.firstOrNull { it.id == id }
            ?: if (isSource(id)) Wallpaper(id, WallpaperKind.Source, id.substringAfterLast('/', id), null) else null
    }

    /** The photo the screensaver shows, when it shows photos. */
    fun currentPhoto(): Wallpaper? =
        if (screensaver == ScreensaverMode.Photos && !isAerialActive() && !isSource(selectedId) &&
            selectedId != "auto"
        ) findItem(selectedId) else null

    /**
     * Persisted before the backdrop job starts, so the choice survives a restart even if the job
     * is cancelled.
     */
    @JvmStatic
    fun select(id: String) {
        selectedId = id
        prefs.edit().putString("selected", id).apply()
        refreshBackdrop()
    }

    @JvmStatic
    fun videoItems(id: String): List<Video> {
        val videos = VideoLibrary.videos(app)
        return if (id.startsWith("video:")) videos.filter { it.id == id.removePrefix("video:") } else videos
    }

    /**
     * One poster file is shared by all videos. A single video uses it only when video_film names
     * that video, while "videos:mine" uses whichever video last wrote it.
     */
    fun hasVideoPoster(id: String) = videoPosterFile.exists() &&
            (!id.startsWith("video:") || prefs.getString("video_film", null) == id.removePrefix("video:"))

    /**
     * Thumbnails are 384x216. version is read before decoding; if a frame is applied meanwhile,
     * the result is returned but not cached, so the next call decodes again.
     */
    @JvmStatic
    fun loadThumbnail(id: String): Bitmap? {
        synchronized(bitmapCache) { bitmapCache[id] }?.let { return it }
        val atCall = version.intValue
        val item = (if (id == "daily:latest" || id == "photos:rotate") findItem(id)
        else catalog.firstOrNull { it.id == id }) ?: return null
        // Decode at thumbnail size.
        val thumbnail =
            when (item.kind) {
                WallpaperKind.Source ->
                    SceneDrawer.draw(SceneDrawer.find("hills_night")!!, 384, 216)
                // The early return hands back a drawn scene without caching it, so a later call
                // tries the poster again.
                WallpaperKind.Video ->
                    loadVideoPoster(384, 216, id)
                        ?: return SceneDrawer.draw(SceneDrawer.scenes.first(), 384, 216)
                else -> loadBitmap(item, 384, 216)
            }
        if (thumbnail != null) synchronized(bitmapCache) {
            // A frame applied while we decoded makes this thumbnail stale.
            if (atCall == version.intValue) bitmapCache[id] = thumbnail
        }
        return thumbnail
    }

    /**
     * The poster falls back to the first built-in scene for Live and Video; Source always yields
     * null here.
     */
    @JvmStatic
    fun loadBitmap(wp: Wallpaper, maxWidth: Int, maxHeight: Int): Bitmap? {
        val id = wp.id
        return when (wp.kind) {
            WallpaperKind.Daily, WallpaperKind.Photo -> imageFile(wp)?.takeIf { it.exists() }
                ?.let { ImageUtils.decodeScaled(it, maxWidth, maxHeight) }
            WallpaperKind.Builtin ->
                SceneDrawer.find(id.removePrefix("grad:"))?.let { SceneDrawer.draw(it, maxWidth, maxHeight) }
            WallpaperKind.Source -> null
            WallpaperKind.Live -> liveFile.takeIf { it.exists() }
                ?.let { ImageUtils.decodeScaled(it, maxWidth, maxHeight) }
                ?: SceneDrawer.draw(SceneDrawer.scenes.first(), maxWidth, maxHeight)
            WallpaperKind.Video -> loadVideoPoster(maxWidth, maxHeight, id)
                ?: SceneDrawer.draw(SceneDrawer.scenes.first(), maxWidth, maxHeight)
            WallpaperKind.Auto -> SceneDrawer.find("hills_night")
                ?.let { SceneDrawer.draw(it, maxWidth, maxHeight) }
        }
    }

    /**
     * Daily pictures and photos both resolve to <name>.jpg; other kinds have no file.
     */
    private fun imageFile(wp: Wallpaper): File? = when (wp.kind) {
        WallpaperKind.Daily -> File(dailyDir, wp.id.removePrefix("daily:") + ".jpg")
        WallpaperKind.Photo -> File(photoDir, wp.id.removePrefix("photo:") + ".jpg")
        else -> null
    }

    /**
     * Tries in turn: the shared poster if it belongs to this id, the poster.jpg beside the video,
     * a retriever frame, then an in-app decode.
     */
    fun loadVideoPoster(maxWidth: Int, maxHeight: Int, id: String): Bitmap? {
        videoPosterFile.takeIf { hasVideoPoster(id) }
            ?.let { ImageUtils.decodeScaled(it, maxWidth, maxHeight) }
            ?.let { return it }
        val item = videoItems(id).firstOrNull() ?: return null
        val film = item.id
        val poster = File(item.file.parentFile, "poster.jpg")
        // savePoster writes poster.jpg through ImageUtils.scale(bitmap, 960, 540), so only
        // requests at most 960 wide read it back.
        if (maxWidth <= 960 && poster.exists()) {
            ImageUtils.decodeScaled(poster, maxWidth, maxHeight)?.let { return it }
        }
        if (!offline.value) {
            AdbState.refresh(app)
            // The retriever path runs only when frames are not limited to the in-app decoder and
            // the extractor is not marked stuck on this boot.
            if (!AdbState.connected && !AdbState.isRunning(app)) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(item.file.path)
                    val frame = retriever.getFrameAtTime(0L)
                    if (frame != null) {
                        savePoster(item, frame)
                        return ImageUtils.scale(frame, maxWidth, maxHeight)
                    }
                    AerialLog.d("video poster: no frame of $film")
                } catch (e: Exception) {
                    AerialLog.d("video poster: $film not read (${e.javaClass.simpleName})")
                } finally {
                    // Wrapped so an exception from release cannot replace the value being
                    // returned.
                    runCatching { retriever.release() }
                }
                // Once the retriever path is taken, failure returns null without trying the in-app
                // decode.
                return null
            }
        }
        if (film in failedPosters) return null
        val result = runCatching {
            // runBlocking holds the calling thread until DecodeFrame finishes.
            val frame = runBlocking(block = DecodeFrame(item, maxWidth, maxHeight))
            AerialLog.d(
                "video poster: $film read in the app " +
                        "(${frame.decoder}, ${frame.openMs + frame.seekMs + frame.decodeMs} ms)"
            )
            savePoster(item, frame.bitmap)
            ImageUtils.scale(frame.bitmap, maxWidth, maxHeight)
        }
        result.exceptionOrNull()?.let { e ->
            // Not tried again until the process restarts.
            failedPosters += film
            // The message is cut to 60 characters so one log line stays short.
            val message = (e.message ?: "").take(60)
            AerialLog.d("video poster: $film not read in the app (${e.javaClass.simpleName} $message)")
        }
        return result.getOrNull()
    }

    /**
     * The stamp ties the key to the source file's modification time, so a rewritten file changes
     * the key; a missing file gives 0. Example: "photo:abc|1234|1920x1080|6" for a photo,
     * "aerial:live|5678|1920x1080|6|clear" for the live film.
     */
    fun cacheKey(wp: Wallpaper): String {
        val kind = wp.kind
        val id = wp.id
        val stamp = when (kind) {
            WallpaperKind.Daily, WallpaperKind.Photo -> imageFile(wp)?.lastModified() ?: 0L
            WallpaperKind.Live -> liveFile.lastModified()
            WallpaperKind.Video -> if (hasVideoPoster(id)) videoPosterFile.lastModified() else 0L
            else -> 0L
        }
        // The key names the screen size the layers are cut for.
        val tour = if (kind == WallpaperKind.Live || kind == WallpaperKind.Video) "|clear" else ""
        return "$id|$stamp|${screenWidth}x$screenHeight|6$tour"
    }

    /** A video's poster, at thumbnail size. */
    @JvmStatic
    fun loadMinePoster(maxWidth: Int, maxHeight: Int, film: String): Bitmap? {
        // Reads only the poster.jpg beside the video and returns null when that video or its
        // poster is absent.
        val poster = videoItems("videos:mine").firstOrNull { it.id == film }
            ?.let { item ->
                File(item.file.parentFile, "poster.jpg")
                    .takeIf { it.exists() }
            }
        return poster?.let { ImageUtils.decodeScaled(it, maxWidth, maxHeight) }
    }

    /**
     * With save false the place is kept in memory only. With save true, a place within 2 s of the
     * saved frame's place for the same film is dropped: saved ("f", 60000), left at 61500 is
     * cleared, while 63000 is stored.
     */
    fun leaveLive(at: Long, film: String, save: Boolean) {
        if (!save) {
            liveLeft = film to at
            return
        }
        val live = livePosition()
        if (live != null && live.first == film && abs(live.second - at) < 2000L) {
            liveLeft = null
            prefs.edit().remove("live_left_film").remove("live_left_at").apply()
            return
        }
        liveLeft = film to at
        prefs.edit().putString("live_left_film", film).putLong("live_left_at", at).apply()
    }

    /**
     * The in-memory place wins over preferences. An empty stored film counts as none, and a
     * missing time reads as 0.
     */
    fun liveLeftPosition(): Pair<String, Long>? =
        liveLeft ?: prefs.getString("live_left_film", null)?.takeIf { it.isNotEmpty() }
            ?.let { it to prefs.getLong("live_left_at", 0L) }

    fun livePosition(): Pair<String, Long>? =
        prefs.getString("live_film", null)?.takeIf { it.isNotEmpty() }
            ?.let { it to prefs.getLong("live_at", 0L) }

    fun videoPosition(): Pair<String, Long>? =
        prefs.getString("video_film", null)?.takeIf { it.isNotEmpty() }
            ?.let { it to prefs.getLong("video_at", 0L) }

    /**
     * Zero or negative measurements are ignored. A real change re-fetches the backdrop, and the
     * new size also changes every cacheKey.
     */
    fun checkScreenSize(wrapper: ContextWrapper) {
        if (!initialized) return
        val (width, height) = screenSize(wrapper)
        if (width > 0 && height > 0 && (width != screenWidth || height != screenHeight)) {
            AerialLog.d("wallpaper size ${screenWidth}x$screenHeight -> ${width}x$height")
            screenWidth = width
            screenHeight = height
            refreshBackdrop()
        }
    }

    /**
     * The new mode is saved before the system dream settings are touched.
     */
    fun setScreensaver(mode: ScreensaverMode) {
        screensaverChoice = mode
        prefs.edit().putString("screensaver", mode.key).apply()
        val c = app
        if (!DreamSetup.canManage(c)) return
        val systemPrefs = c.getSharedPreferences("system", 0)
        // apply() updates the in-memory preferences at once, so this read sees the key just
        // written.
        if (c.getSharedPreferences("wallpaper", 0).getString("screensaver", null) == "system") {
            val resolver = c.contentResolver
            val ours = ComponentName(c, AerialDream::class.java).flattenToString()
            val systemDefault = runCatching {
                // Only a default dream from another package is considered worth giving back.
                Settings.Secure.getString(c.contentResolver, "screensaver_default_component")
            }.getOrNull()?.takeIf { !it.isBlank() && !it.startsWith(c.packageName + "/") }
            if (systemDefault != null &&
                (Settings.Secure.getString(resolver, "screensaver_components") ?: "") == ours
            ) {
                // Writing secure settings needs a permission the app may lack; the failure is
                // caught and logged.
                runCatching {
                    Settings.Secure.putString(resolver, "screensaver_components", systemDefault)
                    systemPrefs.edit().putBoolean("own_screensaver", true).apply()
                    Log.i("AerialGuard", "screensaver set to the system's; the dream is $systemDefault again")
                }.onFailure { Log.w("AerialGuard", "could not give the system screensaver back", it) }
            }
            DreamSetup.setWatching(c, false)
            return
        }
        // Any mode other than "system" takes the dream over. Watching starts now only when the
        // screensaver delay is zero.
        DreamSetup.takeOver(c)
        if (AppSettings.screensaverDelay() == 0) DreamSetup.setWatching(c, true)
    }

    @Throws(IOException::class)
    @JvmStatic fun download(url: String): ByteArray {
        val connection = URL(HostOverride.apply(url)).openConnection() as HttpURLConnection
        connection.connectTimeout = 10000
        connection.readTimeout = 20000
        try {
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    @JvmStatic
    fun keepBackdropForBoot() {
        val target = bootBackdropFile(app) ?: return
        runCatching {
            val home = File(filesDir, "home.jpg")
            if (selectedId == "auto" || !home.exists()) {
                target.delete()
                return
            }
            if (target.exists() && target.lastModified() >= home.lastModified()) return
            val partial = File(target.parentFile, "${target.name}.part")
            home.copyTo(partial, overwrite = true)
            check(partial.renameTo(target))
        }.onFailure { Log.w("AerialWallpaper", "could not keep the backdrop for a locked boot", it) }
    }

    /**
     * Forgets cached video thumbnails, reloads the catalog, and drops a video
     * poster or a video selection whose video is gone.
     */
    fun pruneCache() {
        // Only video thumbnails are dropped, since the video library is what may have changed.
        synchronized(bitmapCache) {
            val iterator = bitmapCache.keys.iterator()
            while (iterator.hasNext()) if (isVideo(iterator.next())) iterator.remove()
        }
        reloadCatalog()
        val kept = prefs.getString("video_film", null)
        // A poster and place saved for a video no longer in the catalog are forgotten.
        if (kept != null && catalog.none { it.id == "video:$kept" }) {
            videoPosterFile.delete()
            prefs.edit().remove("video_film").remove("video_at").apply()
        }
        if (isVideoSelected() && catalog.none { it.id == selectedId }) {
            // select already starts a backdrop job, hence the return.
            select(if (catalog.any { it.id == "videos:mine" }) "videos:mine" else "daily:latest")
            return
        }
        if (isVideoSelected()) refreshBackdrop()
    }

    /**
     * The first poster written for a video is kept; later frames do not replace it.
     */
    fun savePoster(item: Video, bitmap: Bitmap) {
        val poster = File(item.file.parentFile, "poster.jpg")
        if (poster.exists()) return
        // Written aside first, so a half-written poster is never read.
        val partial = File(poster.path + ".part")
        runCatching {
            FileOutputStream(partial).use {
                ImageUtils.scale(bitmap, 960, 540).compress(Bitmap.CompressFormat.JPEG, 85, it)
            }
            // A failed rename makes check throw, and the handler deletes the partial file.
            check(partial.renameTo(poster))
        }.onFailure {
            partial.delete()
            Log.w("AerialWallpaper", "could not keep a video's poster", it)
        }
    }

    /**
     * Feeds each entry's "start" to Schedule.isAiring, with "" where missing. An unreadable index
     * counts as off air.
     */
    fun isOnAir(): Boolean = runCatching {
        val array = JSONArray(File(dailyDir, "index.json").readText())
        Schedule.isAiring(
            (0 until array.length()).map { array.getJSONObject(it).optString("start") },
            System.currentTimeMillis()
        )
    }.getOrDefault(false)

    /**
     * bakedKey is set before the write, so getWallpaperKey reports the new key even while
     * SaveBakedLayers is still running.
     */
    suspend fun saveBaked(key: String, home: Bitmap, frostBitmap: Bitmap) {
        bakedKey = key
        withContext(Dispatchers.IO, SaveBakedLayers(key, home, frostBitmap))
    }

    /**
     * A null key or the key already shown does nothing. When LoadFrame yields null, liveFrame
     * keeps its old frame.
     */
    suspend fun loadLiveFrame(key: String?) {
        if (key == null) return
        if (liveFrame?.first == key) return
        val file = File(framesDir, "$key.png")
        val bitmap = withContext(Dispatchers.IO, LoadFrame(file))
        if (bitmap != null) liveFrame = key to bitmap.asImageBitmap()
    }

    /**
     * Replaces only the wallpaper layer: frost, version and saved files stay as they were.
     */
    fun showFrame(frame: Bitmap) {
        if (!isAerialActive()) return
        frameJob?.cancel()
        wallpaper = frame.asImageBitmap()
    }

    /**
     * Remembers the source bitmap, so updateFrost can reuse this backdrop for the same bitmap.
     */
    suspend fun updateBackdrop(bitmap: Bitmap) {
        if (!isAerialActive()) return
        val made = withContext(Dispatchers.Default, MakeBackdrop(bitmap))
        backdrop = made.asImageBitmap()
        lastBitmap = bitmap
    }

    suspend fun saveFrame(bitmap: Bitmap, film: String, at: Long): Boolean =
        storeFrame(bitmap, film, at) { true }

    /**
     * The selection is captured before the split, which suspends. If stillWanted turns false or
     * the selection changes meanwhile, the partial file is deleted and nothing is applied.
     */
    suspend fun storeFrame(bitmap: Bitmap, film: String, at: Long, stillWanted: () -> Boolean): Boolean {
        if (!isAerialActive()) return false
        val selected = selectedId
        val prefix = if (isVideo(selected)) "video" else "live"
        val target = if (isVideo(selected)) videoPosterFile else liveFile
        val partial = File(target.path + ".part")
        val (home, frostBitmap) = withContext(Dispatchers.Default, SplitFrame(bitmap, partial))
        if (!stillWanted() || selectedId != selected) {
            partial.delete()
            return false
        }
        frameJob?.cancel()
        // If the split wrote no partial file, the old target stays. A failed rename deletes the
        // partial.
        if (partial.exists() && !partial.renameTo(target)) partial.delete()
        if (isVideo(selected)) videoLeft = null else liveLeft = null
        // The new place becomes the saved one, so the separate left place is cleared.
        prefs.edit().putString(prefix + "_film", film).putLong(prefix + "_at", at)
            .remove(prefix + "_left_film").remove(prefix + "_left_at").apply()
        if (isVideo(selected)) {
            withContext(Dispatchers.IO, SaveVideoThumb(film, bitmap))
        }
        // The selected item's thumbnail is dropped; for videos the rotation entry and that film's
        // entry are dropped too.
        synchronized(bitmapCache) {
            bitmapCache.remove(selected)
            if (isVideo(selected)) {
                bitmapCache.remove("videos:mine")
                bitmapCache.remove("video:$film")
            }
        }
        wallpaper = home.asImageBitmap()
        frost = frostBitmap.asImageBitmap()
        // The bump keeps thumbnails decoded before this frame out of bitmapCache.
        version.intValue = version.intValue + 1
        val item = findItem(selected)
        // cacheKey runs after the rename, so its stamp is the new file's modification time.
        if (item != null) saveBaked(cacheKey(item), home, frostBitmap)
        return true
    }

    /**
     * Applies to the live aerial film only, not to videos.
     */
    suspend fun updateFrost(bitmap: Bitmap) {
        if (selectedId != "aerial:live") return
        frameJob?.cancel()
        // The backdrop made from this very bitmap already is its frost.
        val ready = backdrop?.takeIf { bitmap === lastBitmap }
        if (ready != null) {
            frost = ready
            return
        }
        val made = withContext(Dispatchers.Default, MakeFrost(bitmap))
        frost = made.asImageBitmap()
    }

    /**
     * lastBitmap is cleared so updateFrost will not take this backdrop as made from a bitmap.
     */
    suspend fun backdropFromFrost() {
        val current = frost
        if (current == null || !isAerialActive()) return
        lastBitmap = null
        val made = withContext(Dispatchers.Default, BackdropFromFrost(current))
        backdrop = made.asImageBitmap()
    }

    /**
     * Runs under mutex, like refreshDaily. A null id means nothing was imported, and the catalog
     * and selection stay as they were.
     */
    suspend fun importPhoto(stream: FileInputStream): String? = mutex.withLock {
        val id = withContext(Dispatchers.IO, ImportPhoto(stream))
        if (id != null) {
            // A new photo changes which photo the rotation picks, so its thumbnail is stale.
            synchronized(bitmapCache) { bitmapCache.remove("photos:rotate") }
            reloadCatalog()
            select(id)
        }
        id
    }

    /**
     * Does what storeFrame does, but at once: the frame is already split, and the file is written
     * on IO after the layers are shown. A frame for another video is refused when a single video
     * is selected.
     */
    fun applyPrepared(at: Long, prepared: PreparedFrame, film: String): Boolean {
        val selected = selectedId
        if (!isAerialActive()) return false
        val video = isVideo(selected)
        if (selected.startsWith("video:") && film != selected.removePrefix("video:")) return false
        frameJob?.cancel()
        if (video) videoLeft = null else liveLeft = null
        val prefix = if (video) "video" else "live"
        prefs.edit().putString(prefix + "_film", film).putLong(prefix + "_at", at)
            .remove(prefix + "_left_film").remove(prefix + "_left_at").apply()
        synchronized(bitmapCache) {
            bitmapCache.remove(selected)
            if (video) {
                bitmapCache.remove("videos:mine")
                bitmapCache.remove("video:$film")
            }
        }
        wallpaper = prepared.wallpaper.asImageBitmap()
        frost = prepared.frost.asImageBitmap()
        version.intValue = version.intValue + 1
        val file = if (video) videoPosterFile else liveFile
        scope.launch(Dispatchers.IO, block = SavePreparedFrame(file, video, selected, prepared, film))
        return true
    }

    /**
     * A key already in pendingFrames is skipped, and this method never removes one. The frame is
     * shown only if current() still returns this key when the write finishes.
     */
    suspend fun writeFrame(key: String, bitmap: Bitmap, current: () -> String?) {
        if (key in pendingFrames) return
        pendingFrames.add(key)
        val file = File(framesDir, "$key.png")
        val written = withContext(Dispatchers.IO, WriteFrame(file, bitmap))
        if (written != null && current() == key) {
            liveFrame = key to written.asImageBitmap()
        }
    }
    // ---- The forms other code calls the controller by ----

    /** Java's handles on the object. */
    @JvmField val instance: WallpaperController = this
    @JvmField val Companion: WallpaperController = this

    /** LiquidGlassModifier's form: the instance passed in. */
    @JvmStatic
    fun isAerialActive(controller: WallpaperController) = controller.isAerialActive()

    /** The screensaver mode in effect. */
    @JvmStatic
    fun currentMode(): ScreensaverMode = screensaver

    /**
     * The screensaver getter again, like currentMode and getMode.
     */
    @JvmStatic
    fun screensaverMode(): ScreensaverMode = screensaver

    @JvmStatic
    fun getMode(): ScreensaverMode = screensaver

    /**
     * The same getter, without a static form for Java.
     */
    fun saverKind(): ScreensaverMode = screensaver

    @JvmStatic
    fun setScreensaverMode(mode: ScreensaverMode) = setScreensaver(mode)

    @JvmStatic
    fun selectedId(): String = selectedId

    /** MainActivity's placeholder: the wallpaper layer shown last. */
    fun placeholder(): ImageBitmap? = wallpaper

    @JvmStatic
    fun catalog(): List<Wallpaper> = catalog

    @JvmStatic
    fun fileFor(wp: Wallpaper): File? = imageFile(wp)

    /** The home screen's glass follows the offline screensaver's frame. */
    @JvmStatic
    fun isOfflineScreensaver(): Boolean = offline.value

    /** The key of the layers baked last, which names the wallpaper shown. */
    @JvmStatic
    fun getWallpaperKey(): String? = bakedKey

    /** After new layers were baked, the copy kept for a locked boot follows them. */
    @JvmStatic
    fun reloadBackdrop() = keepBackdropForBoot()

    /** A frame the film prepared, as the screensaver's return hands it over. */
    fun commitPrepared(at: Long, prepared: PreparedFrame, film: String) = applyPrepared(at, prepared, film)

    /** Where a film was left (SleepTimerContent: the day's new film starts at 0). */
    @JvmStatic
    fun select(at: Long, film: String, save: Boolean) = leaveLive(at, film, save)

    /** The live film's last place: where it was left, else where its frame was saved. */
    @JvmStatic
    fun lastFilm(): Pair<String, Long>? = liveLeftPosition()

    /**
     * The place saved with the live film's last frame, ignoring any separate left place.
     */
    @JvmStatic
    fun fallbackFilm(): Pair<String, Long>? = livePosition()

    /** The video's place saved with its frame. */
    @JvmStatic
    fun loadSavedPosition(): Pair<String, Long>? = videoPosition()

    /** VideoWallpaperHelper's names: where the video was stopped, and the place saved with its frame. */
    var stoppedAt: Pair<String, Long>?
        get() = videoLeft
        set(value) { videoLeft = value }

    /**
     * The same value as loadSavedPosition.
     */
    fun resumePoint(): Pair<String, Long>? = videoPosition()

    /** MainActivity's names: the size check, the boot backdrop file and the thumbnail cache. */
    fun onConfiguration(wrapper: ContextWrapper) = checkScreenSize(wrapper)

    /**
     * The same file as bootBackdropFile, null below API 24.
     */
    fun keptFile(context: Context): File? = bootBackdropFile(context)

    /**
     * Exposes the map itself; callers must hold its monitor as this object does.
     */
    val cache: HashMap<String, Bitmap>
        get() = bitmapCache

    /** The TV inputs offered as offline sources, as (input id, label). */
    var hdmiInputs: List<Pair<String, String>>
        get() = sources
        set(value) {
            // Only the list changes; refresh() or reloadCatalog must run before the catalog shows
            // it.
            sources = value
        }

    /** The catalog again, after the inputs or the stored videos changed. */
    fun refresh() = reloadCatalog()

    /**
     * MainActivity's onStart calls setPaused(false) before refresh(). Nothing calls it with true and
     * nothing in the controller holds work while Home is away, so there is nothing to resume.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setPaused(paused: Boolean) {
    }

    /**
     * FilmSupport's name for [offline] (the same state object): set with the glass check once the
     * film decoder is known, as CecTask 4 sets offline.
     */
    @JvmField val filmAvailableState = offline

    /** ScreensaverReturnCoroutine's name for [applyPrepared] (commitPrepared): one action. */
    fun resumeAt(at: Long, prepared: PreparedFrame, film: String): Boolean = applyPrepared(at, prepared, film)

    /** The screensaver router's name (SleepTimerContent, mode Photos) for [currentPhoto]. */
    fun currentItem(): Wallpaper? = currentPhoto()
}

/** AerialLog under the name this file calls it by. */
private object AerialLog {
    /**
     * Forwards each message to AerialLogJ.log.
     */
    fun d(message: String) = AerialLogJ.log(message)
}

/** The user's videos (ScreensaverVideoStore) under this file's name. */
private typealias Video = ScreensaverVideo

/**
 * The stored video's name, extension included.
 */
private val ScreensaverVideo.fileName: String
    get() = name

/** A prepared frame's picture and its frost. */
private val PreparedFrame.wallpaper: Bitmap
    get() = frame

/**
 * applyPrepared needs a prepared frame that has a preview, or the !! throws.
 */
private val PreparedFrame.frost: Bitmap
    get() = preview!!

/**
 * The film decoder's state under the name this file calls it by (FilmSupport): refresh reads it
 * once per process, connected means frames are decoded in the app only (no retriever), and
 * isRunning means the extractor was marked stuck on this boot.
 */
private object AdbState {
    /**
     * Runs FilmSupport.initialize each time loadVideoPoster reaches the retriever check.
     */
    fun refresh(context: Context) = FilmSupport.initialize(context)

    val connected: Boolean
        get() = FilmSupport.filmInApp

    fun isRunning(context: Context): Boolean = FilmSupport.isStuckBoot(context)
}
