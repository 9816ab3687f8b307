package updates

import A.AerialSuspendLambda
import A.ComposeHelpers
import C2.AerialLog
import C2.BackgroundTask
import C2.LaunchMode
import C2.TvInputSources
import C3.ProgressTask
import E3.MainDispatchers
import F2.CallbackLambda
import G2.LambdaDispatcher
import I0.SelfPermissions
import J.SharedLambda

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.core.content.FileProvider

import app.orchard.tv.update.UpdateResult

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.zip.ZipFile

import z3.AerialDispatchers
import z3.CoroutineUtils

object AerialUpdater {
    val updateSites = listOf("https://updates-a.example", "https://updates-b.example")
    /** The running version without any suffix after a '-'. */
    val currentVersion = "1.0.5".substringBefore('-')

    val latest = ComposeHelpers.stateOf<String?>(null)
    val releaseNotes = ComposeHelpers.stateOf<List<Any?>>(emptyList())
    val state = ComposeHelpers.stateOf<AppState>(TileCache)

    var notesRequested = false
    lateinit var prefs: SharedPreferences
    lateinit var appContext: Context
    var initialized = false
    var scheduler: UpdateCheckScheduler? = null
    var pending: PendingJob? = null
    var handled = false

    @Volatile var localApk: File? = null

    val scope = CoroutineUtils.scope(CoroutineUtils.supervisorJob() + MainDispatchers.main)

    val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Session ids whose answer is settled; abandoned sessions are added here. */
    val settledSessions = mutableSetOf<Int>()

    /** Fetches the update apk into [file] from the first site that delivers
     *  one of this app's packages. */
    suspend fun downloadUpdate(context: Context, file: File): PackageInfo? {
        val local = localApk?.takeIf { it.isFile }
        if (local != null) {
            file.parentFile?.mkdirs()
            local.copyTo(file, overwrite = true)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                file.setReadable(true, false)
            }
            return archiveInfo(context, file)
        }
        for (url in updateSites.map { "$it/download/castbay-tv.apk" }) {
            val result = runCatching { download(url, file) }
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            result.exceptionOrNull()?.let { Log.w("AerialUpdates", "could not download $url", it) }
            if (result.isSuccess) {
                val info = archiveInfo(context, file)
                if (info != null) return info
            }
            file.delete()
        }
        return null
    }

    fun versionCode(info: PackageInfo): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return info.longVersionCode
        }
        return info.versionCode.toLong()
    }

    fun updateFile(context: Context): File {
        val base = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.cacheDir else context.externalCacheDir ?: context.cacheDir
        return File(File(base, "updates"), "aerial.apk")
    }

    /** Replaces any watched session with [sessionId]; without a listener the
     *  check runs after [delay] ms. */
    fun watchSession(context: Context, sessionId: Int, delay: Long, message: String, confirming: Boolean, listener: SessionListener?) {
        pending?.let { handler.removeCallbacks(it.check) }
        val job = PendingJob(context, sessionId, confirming, listener)
        job.check = SessionCheck(job, context, sessionId, message)
        pending = job
        setState(Installing)
        if (listener == null) {
            handler.postDelayed(job.check, delay)
        }
    }

    fun requestCheck(flags: Int) {
        val forced = (flags and 1) == 0
        val delay = if ((flags and 2) != 0) 10800000L else 600000L
        val network = (flags and 4) == 0
        scheduler?.schedule(forced, delay, network, if (forced) "forced" else if (network) "network" else if (delay == 600000L) "control center" else "home")
    }

    /** Writes the apk (and dex metadata, if any) into a new install session
     *  and commits it; the session is abandoned when that fails. */
    @Throws(IOException::class)
    fun commitSession(context: Context, file: File, dexMetadata: ByteArray?, intent: Intent): Int {
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(1)
        params.setAppPackageName(context.packageName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            params.setPackageSource(1)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            params.setRequireUserAction(2)
        }
        val sessionId = installer.createSession(params)
        try {
            installer.openSession(sessionId).use { session ->
                FileInputStream(file).use { input ->
                    session.openWrite("aerial.apk", 0L, file.length()).use { output ->
                        input.copyTo(output)
                        session.fsync(output)
                    }
                }
                if (dexMetadata != null) {
                    session.openWrite("aerial.dm", 0L, dexMetadata.size.toLong()).use { output ->
                        output.write(dexMetadata)
                        session.fsync(output)
                    }
                }
                context.getSharedPreferences("system", 0).edit()
                    .putLong("installer_opened_at", System.currentTimeMillis()).commit()
                // mutable, replacing any earlier intent for this session
                session.commit(PendingIntent.getBroadcast(context, sessionId, intent, 167772160).intentSender)
            }
            return sessionId
        } catch (e: Exception) {
            runCatching { installer.abandonSession(sessionId) }
            throw e
        }
    }

    /** The dex metadata bundled in the apk for this Android version, if any. */
    fun dexMetadata(file: File): ByteArray? = runCatching {
        val entryName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) "assets/aerial-dm/31.dm" else "assets/aerial-dm/28.dm"
        ZipFile(file).use { zip ->
            val entry = zip.getEntry(entryName) ?: return@use null
            zip.getInputStream(entry).use { it.readBytes() }
        }
    }.getOrNull()

    fun latestVersion(): String? = latest.value

    /** The same, under the name the Java status row calls. */
    fun getLatestVersion(): String? = latest.value

    fun currentState(): AppState = state.value

    fun abandonSession(context: Context, sessionId: Int, message: String) {
        cancelWatch(sessionId)
        settledSessions.add(sessionId)
        runCatching { context.packageManager.packageInstaller.abandonSession(sessionId) }
        Log.w("AerialUpdates", "$message; abandoned, opening the installer")
        AerialLog.d("update: $message; abandoned, installer")
        val file = updateFile(context)
        if (!file.isFile || !openInstaller(context, context, file)) {
            setState(Unavailable(UnavailableReason.Blocked))
        }
    }

    fun initialize(context: Context) {
        if (initialized) return
        initialized = true
        appContext = context.applicationContext
        val preferences = context.applicationContext.getSharedPreferences("updates", Context.MODE_PRIVATE)
        prefs = preferences
        val stored = preferences.getString("latest", null)
        latest.value = if (stored == null || !isNewer(stored, currentVersion)) null else stored
        scheduler = UpdateCheckScheduler(scope, SharedLambda(4), UpdateCheckTask(1, null), CallbackLambda(8), LambdaDispatcher(12))
        refreshNotes()
        CoroutineUtils.launch(scope, AerialDispatchers.io, BackgroundTask(context, null, 3))
    }

    /** Starts downloading and installing the update, first asking for what
     *  the install needs. */
    fun startUpdate(context: Context) {
        if (currentState() is Downloading || currentState() == InstallerOpened || pending != null) return
        val appContext = context.applicationContext
        if (appContext.packageName != "") {
            setState(Unavailable(UnavailableReason.NotOfficial))
            return
        }
        // Android 6 needs the storage permissions unless the updates folder is writable anyway.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            val permissions = ReleaseNotesLoader.storagePermissions
            if (permissions.any { SelfPermissions.check(appContext, it) != 0 } && appContext.externalCacheDir?.let { File(it, "updates") }?.let { dir -> (dir.isDirectory || dir.mkdirs()) && dir.canWrite() } != true) {
                setState(NeedsStoragePermission)
                var current = context
                while (current is ContextWrapper) {
                    if (current is Activity) {
                        val skipped = HashSet<Int>()
                        for (index in permissions.indices) {
                            if (TextUtils.isEmpty(permissions[index])) {
                                throw IllegalArgumentException("Permission request for permissions " + permissions.contentToString() + " must not contain null or empty values")
                            }
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions[index], "android.permission.POST_NOTIFICATIONS")) {
                                skipped.add(index)
                            }
                        }
                        if (skipped.size == permissions.size) return
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            current.requestPermissions(permissions, 2101)
                        }
                        return
                    }
                    val base = current.baseContext
                    if (base === current) break
                    current = base
                }
                Log.w("AerialUpdates", "no activity to request legacy update storage permission")
                return
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !appContext.packageManager.canRequestPackageInstalls()) {
            val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:${appContext.packageName}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val result = runCatching { context.startActivity(intent) }
            if (result.isSuccess) {
                setState(InstallPermissionRequested)
                return
            }
            Log.i("AerialUpdates", "not allowed to install and no page to allow it on; trying the installer anyway")
        }
        setState(Downloading(0f))
        CoroutineUtils.launch(scope, block = AerialSuspendLambda(appContext, context, 6))
    }

    fun install(context: Context, file: File, withDexMetadata: Boolean): Boolean {
        val r = runCatching {
            val bs = if (withDexMetadata) dexMetadata(file) else null
            val f = commitSession(context, file, bs, Intent(context, UpdateResult::class.java).putExtra("app.orchard.tv.update.WITH_DM", bs != null))
            Log.i("AerialUpdates", "install session ${f} committed for ${file.length()} bytes, dex metadata ${bs?.size ?: "none"}")
            AerialLog.d("update: session ${f}, dex metadata ${bs?.size ?: "none"}")
            val installedBySelf = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) runCatching { context.packageManager.getInstallSourceInfo(context.packageName).getInstallingPackageName() == context.packageName }.getOrDefault(true) else false
            watchSession(context, f, if (installedBySelf) 120000L else 8000L, "no answer from session $f", false, null)
            true
        }
        return r.getOrElse { e ->
            if (withDexMetadata) {
                Log.w("AerialUpdates", "install session with dex metadata failed; without it", e)
                install(context, file, false)
            } else {
                Log.w("AerialUpdates", "no install session; opening the installer", e)
                openInstaller(context, context, file)
            }
        }
    }

    /** Shows the stored notes for the latest version, or fetches them once. */
    fun refreshNotes() {
        if (!initialized) return
        val server = latestVersion()
        if (server == null) {
            releaseNotes.value = emptyList()
            return
        }
        val localized = Locale.getDefault().language == ""
        if (prefs.getString("notes_for", null) == server) {
            val stored = prefs.getString("notes", null)
            if (stored != null) {
                val entries = runCatching { ReleaseNotesLoader.parseNotes(stored, currentVersion, server, localized) }.getOrNull()
                if (entries != null) {
                    releaseNotes.value = entries
                    return
                }
            }
        }
        if (!notesRequested) {
            notesRequested = true
            CoroutineUtils.launch(scope, block = NotesTask(server, localized, null))
        }
    }

    fun setState(v: AppState) {
        state.value = v
    }

    fun cancelWatch(sessionId: Int) {
        val job = pending
        if (job != null && job.sessionId == sessionId) {
            handler.removeCallbacks(job.check)
            pending = null
        }
    }

    /** Whether [latest] is a newer version than [current], compared part by part. */
    fun isNewer(latest: String, current: String): Boolean {
        fun parts(s: String) = s.split('.').map { num -> num.toIntOrNull() ?: 0 }
        val a = parts(latest)
        val b = parts(current)
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (x != 0) return x > 0
        }
        return false
    }

    fun confirmSession(context: Context, sessionId: Int, intent: Intent) {
        val result = runCatching {
            context.startActivity(intent.addFlags(if (TvInputSources.mode(context) == LaunchMode.Default) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME else Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        if (result.isSuccess) {
            AerialLog.d("update: session $sessionId asks to confirm; page started")
            watchSession(context, sessionId, 4000L, "confirmation page of session $sessionId did not come up", true, null)
        }
        result.exceptionOrNull()?.let { e ->
            Log.w("AerialUpdates", "could not ask to confirm the update; opening the installer", e)
            abandonSession(context, sessionId, "session $sessionId has no confirmation page (${e.javaClass.simpleName})")
        }
    }

    /** Hands the apk to the system installer. */
    @JvmStatic
    fun openInstaller(context: Context, providerContext: Context, file: File): Boolean {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(providerContext, providerContext.packageName + ".files", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent("android.intent.action.VIEW")
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags((if (TvInputSources.mode(providerContext) == LaunchMode.Default) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME else Intent.FLAG_ACTIVITY_NEW_TASK) or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            providerContext.getSharedPreferences("system", 0).edit()
                .putLong("installer_opened_at", System.currentTimeMillis()).commit()
            context.startActivity(intent)
            setState(InstallerOpened)
            Log.i("AerialUpdates", "installer opened for ${file.length()} bytes")
            return true
        } catch (e: ActivityNotFoundException) {
            Log.w("AerialUpdates", "no installer", e)
        } catch (e: SecurityException) {
            Log.w("AerialUpdates", "installer refused", e)
        }
        return false
    }

    fun fetchText(url: String): String {
        val connection = URL(app.net.HostOverride.apply(url)).openConnection() as HttpURLConnection
        ReleaseNotesLoader.prepareConnection(appContext, connection)
        connection.connectTimeout = 8000
        connection.readTimeout = 10000
        try {
            return connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    /** Fetches [path] from the first update site that answers. */
    fun fetchFromSites(path: String): String {
        var failure: Exception? = null
        for (site in updateSites) {
            try {
                return fetchText(site + path)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.i("AerialUpdates", "$site$path unavailable: ${e.javaClass.simpleName}")
                failure = e
            }
        }
        throw failure ?: IllegalStateException("No update sites configured")
    }

    fun signatures(info: PackageInfo?): Set<String>? {
        val signers: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info?.signingInfo?.apkContentsSigners
        } else {
            info?.signatures
        }
        if (signers != null && signers.isNotEmpty()) {
            return signers.map { it.toCharsString() }.toSet()
        }
        return null
    }

    /** The package in [file], when it is a package of this app. */
    fun archiveInfo(context: Context, file: File): PackageInfo? {
        if (!file.isFile) return null
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
        val info = runCatching { context.packageManager.getPackageArchiveInfo(file.path, flags) }.getOrNull() ?: return null
        return info.takeIf { it.packageName == context.packageName }
    }

    /** Downloads [url] into [file] through a ".part" file, resuming a broken
     *  download up to two times. */
    suspend fun download(url: String, file: File) {
        val dir = checkNotNull(file.parentFile)
        check(dir.isDirectory || dir.mkdirs()) { "Cannot create update directory: $dir" }
        check(dir.canWrite()) { "Cannot write update directory: $dir" }
        val part = File(dir, file.name + ".part")
        part.delete()
        var attempt = 0
        try {
            while (true) {
                try {
                    fetchInto(url, part)
                    break
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    attempt++
                    if (attempt >= 3 || part.length() == 0L) throw e
                    Log.w("AerialUpdates", "download broke off at ${part.length()} bytes; resuming", e)
                    AerialLog.d("update: download broke off at ${part.length() / 1024}${e.javaClass.simpleName} ${e.message}); resuming")
                }
            }
            check(part.renameTo(file)) { "could not keep the download" }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                file.setReadable(true, false)
            }
        } finally {
            part.delete()
        }
    }

    /** Downloads [url] into [file], continuing after the bytes already there
     *  when the server sends the matching range; fails on a stall. */
    suspend fun fetchInto(url: String, file: File) {
        val existing = file.length()
        val connection = URL(app.net.HostOverride.apply(url)).openConnection() as HttpURLConnection
        ReleaseNotesLoader.prepareConnection(appContext, connection)
        connection.connectTimeout = 10000
        connection.readTimeout = 20000
        if (existing > 0L) {
            connection.setRequestProperty("Range", "bytes=$existing-")
        }
        var windowStart = SystemClock.elapsedRealtime()
        var windowBytes = 0L
        try {
            val code = connection.responseCode
            val rangeStart = connection.getHeaderField("Content-Range")?.let { it.substringAfter("bytes ").substringBefore('-').toLongOrNull() }
            val resumed = existing > 0L && code == 206 && rangeStart != null && rangeStart == existing
            if (code == 206 && !resumed && (rangeStart == null || rangeStart != 0L)) {
                throw IllegalStateException("Unexpected content range")
            }
            if (code != 200 && code != 206) {
                throw IllegalStateException("HTTP $code")
            }
            val length = connection.contentLength.toLong()
            val total = if (length < 0L) -1L else if (resumed) existing + length else length
            var written = if (resumed) existing else 0L
            windowBytes = written
            var lastPercent = -1
            connection.inputStream.use { input ->
                FileOutputStream(file, resumed).use { output ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read.toLong()
                        val now = SystemClock.elapsedRealtime()
                        // every 30 s at least 256 KiB must have arrived
                        if (now - windowStart >= 30000L) {
                            if (written - windowBytes < 262144L) {
                                throw IllegalStateException("stalled: ${written - windowBytes} bytes in ${(now - windowStart) / 1000}")
                            }
                            windowStart = now
                            windowBytes = written
                        }
                        val percent = if (total > 0L) (written * 100 / total).toInt() else 0
                        if (percent == lastPercent) continue
                        lastPercent = percent
                        CoroutineUtils.withContext(MainDispatchers.main, ProgressTask(percent, null))
                    }
                }
            }
            if (total > 0L && written != total) {
                throw IllegalStateException("got $written$total bytes")
            }
        } finally {
            connection.disconnect()
        }
    }

    // ---- Names other callers use for the members above. ----

    /** MainActivity's name for [initialize]. */
    fun init(context: Context) = initialize(context)

    /** The check Home asks for when it starts: not forced, the long delay, no network wait ("home"). */
    fun check() = requestCheck(7)

    /** MainActivity's name for [currentState]. */
    fun state(): AppState = currentState()

    /** The download progress task's name for [setState]. */
    fun setFill(v: AppState) = setState(v)

    /** Home is in front (MainActivity sets it on resume and pause). */
    @Volatile
    @JvmField
    var homeVisible = false

    /** Home's visibility channel of the update check (MainActivity: active on resume, not on pause). */
    val channel: UpdateCheckScheduler?
        get() = scheduler

    /**
     * Home is back in front while the watched session [sessionId] waited behind its confirmation
     * page with no answer yet: the watch goes on, and the session is given up if no answer comes.
     */
    fun resume(sessionId: Int) {
        val job = pending ?: return
        if (job.sessionId != sessionId) return
        job.paused = false
        job.checking = false
        handler.removeCallbacks(job.check)
        handler.postDelayed(job.check, 4000L)
    }

    /** Home started (MainActivity.onStart): the updater is set up with it. */
    fun start(context: Context) = initialize(context)

    /** Home is started (between onStart and onStop). */
    @Volatile
    @JvmField
    var visible = false

    /**
     * Posted 20 s after Home stops (API 24+): the self compile goes ahead while Home is away
     * (aerial.mitv.CecTask 6: a reinstall restarts the app).
     */
    @JvmField
    val stopTask: Runnable = aerial.mitv.CecTask(6)

    /** Posted 20 s into the in-app screensaver (API 24-30): the self compile check (CecTask 5). */
    @JvmField
    val idleTask: Runnable = aerial.mitv.CecTask(5)

    /** The in-app screensaver is still showing (MainActivity hands it in with idleTask). */
    @Volatile
    @JvmField
    var onIdle: (() -> Any?)? = null

    /** DiagnosticReport's name for [scheduler]. */
    val updateChecker: UpdateCheckScheduler?
        get() = scheduler

    // UpdateResult's (Java) names.

    /** The settled sessions (the same set). */
    @JvmField
    val abandonedSessions: MutableSet<Int> = settledSessions

    /** Set when install sessions cannot be used; nothing in the app sets it yet. */
    @JvmField
    var sessionsDisabled = false

    @JvmStatic
    fun cancelPendingCheck(sessionId: Int) = cancelWatch(sessionId)

    @JvmStatic
    fun setStatus(v: AppState) = setState(v)

    @JvmStatic
    fun apkCacheFile(context: Context): File = updateFile(context)

    @JvmStatic
    fun installApk(context: Context, file: File, withDexMetadata: Boolean): Boolean = install(context, file, withDexMetadata)

    @JvmStatic
    fun scheduleCheck(context: Context, sessionId: Int, delay: Long, message: String, confirming: Boolean, listener: SessionListener?) =
        watchSession(context, sessionId, delay, message, confirming, listener)

    @JvmStatic
    fun askUserConfirmation(context: Context, sessionId: Int, intent: Intent) = confirmSession(context, sessionId, intent)

    @JvmStatic
    fun giveUpSession(context: Context, sessionId: Int, message: String) = abandonSession(context, sessionId, message)

    /** MainActivityTask's name for [requestCheck] (3 when a network comes up: not forced, the long delay, network). */
    @JvmStatic
    fun check(flags: Int) = requestCheck(flags)
}
