/*
 * Bundles fourteen numbered background jobs and a fallback into one suspend function object:
 * invoke switches on kind and casts input and captured to whatever that branch needs, so a caller
 * must pair each kind with matching argument types or get a ClassCastException. The branches cover
 * loading a bitmap, playback and form callbacks, the daily shuffle, custom app names and
 * thumbnails, city and weather lookup, lifecycle registration, releasing the saver and refreshing
 * the icon cache. Kinds 0, 6, 8, 9, 10 and 13 return a value or null, the other numbered kinds
 * return Unit, and any other kind runs input as a blocking function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.aerial.data

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.launcher.AppNames
import app.launcher.IconCache2 as IconStore
import daily.DailyShuffle
import forms.FormState
import images.decodeBitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runInterruptible
import org.json.JSONObject
import picker.PickedItem
import playback.CategorySource
import playback.CollectionSource
import playback.LiveSource
import playback.NothingToPlay
import playback.PlaybackModel
import playback.Source
import saver.SaverControl
import saver.SaverMode
import saver.SaverSettings
import app.wallpaper2.VideoCatalog
import app.wallpaper2.VideoLibrary
import app.refresh.CityDatabase as CityList
import app.refresh.HttpException as WeatherException
import app.refresh.WeatherRepository

/**
 * Runs one of several small background jobs, picked by [kind].
 * [captured] and [input] hold the values the chosen job works on.
 */
class AerialTask(private val input: Any?, private val captured: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope parameter is used only by kind 11, which cancels the Job in its context.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            // Loads a picture either over https (at most 1 MiB) or through the content resolver
            0 -> {
                val uri = captured as Uri
                if (uri.scheme == "https") {
                    try {
                        // Redirects are not followed, so a 3xx reply fails the 200 check and
                        // yields null instead of fetching from another host.
                        val connection = URL(uri.toString()).openConnection() as HttpsURLConnection
                        try {
                            connection.instanceFollowRedirects = false
                            // Both timeouts are 2500 ms; a timeout is thrown as an IOException
                            // subclass and caught below, giving null.
                            connection.connectTimeout = 2500
                            connection.readTimeout = 2500
                            if (connection.responseCode != 200) return null
                            val bytes = connection.inputStream.use { stream ->
                                val buffer = ByteArrayOutputStream()
                                val chunk = ByteArray(8192)
                                while (true) {
                                    val read = stream.read(chunk)
                                    if (read < 0) break
                                    // The size is checked before each write, so a body of exactly
                                    // 1048576 bytes passes: 128 full 8192-byte chunks reach the
                                    // limit, and any further read returns null from invoke, with
                                    // the finally still disconnecting.
                                    if (buffer.size() + read > 1048576) return null
                                    buffer.write(chunk, 0, read)
                                }
                                buffer.toByteArray()
                            }
                            // decodeBitmap takes a stream factory; each call of this factory opens
                            // a fresh stream over the same buffered bytes.
                            decodeBitmap { ByteArrayInputStream(bytes) }
                        } finally {
                            connection.disconnect()
                        }
                    } catch (e: IOException) {
                        null
                    }
                } else {
                    // Every scheme other than https, plain http included, is opened through the
                    // resolver passed as input.
                    val resolver = input as ContentResolver
                    decodeBitmap { resolver.openInputStream(uri) }
                }
            }
            // The callback gets a snapshot of the form state, not the live object.
            1 -> {
                (captured as (Any?) -> Unit).invoke((input as FormState).snapshot())
                Unit
            }
            2 -> {
                val model = input as PlaybackModel
                // NothingToPlay is posted only when an item was picked and the current source is
                // not live.
                if ((captured as PickedItem?) != null && model.source() !is LiveSource) {
                    model.notice.value = NothingToPlay
                }
                Unit
            }
            3 -> {
                val model = input as PlaybackModel
                val source = captured as Source
                // Only category and collection sources are checked; any other source returns Unit
                // at once and leaves the notice alone.
                val key = (source as? CategorySource)?.category
                    ?: (source as? CollectionSource)?.collection
                    ?: return Unit
                // A missing key and an empty collection are treated alike, both posting
                // NothingToPlay.
                val items = model.library()[key] as Collection<*>?
                if (items == null || items.isEmpty()) {
                    model.notice.value = NothingToPlay
                }
                Unit
            }
            // The callback runs on every invocation while the counter is at 3 or more, not just
            // the first time it reaches 3.
            4 -> {
                if ((input as MutableIntState).intValue >= 3) {
                    (captured as () -> Unit).invoke()
                }
                Unit
            }
            // Runs the daily step once per day
            5 -> {
                val context = captured as Context
                // LocalDate.now().toString() gives the yyyy-MM-dd form; a missing stored value is
                // null and always differs, so the first run advances the shuffle by one.
                val day = context.applicationContext.getSharedPreferences("aerial_set", 0).getString("day", null)
                if (day != LocalDate.now().toString()) {
                    (input as DailyShuffle).advance(context, 1)
                }
                Unit
            }
            6 -> {
                val id = input as String
                // Loads the whole catalog and returns the first entry with a matching id, or null.
                VideoCatalog.load(captured as Context).firstOrNull { it.id == id }
            }
            // Stores a custom app name (trimmed, at most 24 characters); an empty name removes it
            7 -> {
                val packageName = captured as String
                // For example "  My App  " becomes "My App"; a blank or missing name becomes null,
                // which removes the package's entry.
                val name = ((input as LinkedHashMap<*, *>)["name"] as String?)
                    ?.trim()
                    ?.take(24)
                    ?.takeIf { it.isNotEmpty() }
                val updated = if (name == null) {
                    AppNames.names.value - packageName
                } else {
                    AppNames.names.value + (packageName to name)
                }
                AppNames.names.value = updated
                // The full map, not just the changed entry, is serialised and written under
                // app_names.
                val json = JSONObject()
                for ((key, value) in AppNames.names.value) {
                    json.put(key, value)
                }
                val editor = AppNames.app.getSharedPreferences("settings", 0).edit()
                editor.putString("app_names", json.toString())
                // apply writes the preferences in the background, so the call does not wait for
                // the disk.
                editor.apply()
                Unit
            }
            8 -> {
                val id = captured as String
                // Only the videos:mine list is searched; an unknown id returns null and the bitmap
                // is not saved.
                val video = VideoLibrary.videosIn("videos:mine").firstOrNull { it.id == id }
                if (video != null) {
                    VideoLibrary.saveThumbnail(video, input as Bitmap)
                    Unit
                } else {
                    null
                }
            }
            // Finds a city: first in the bundled list, then through the open-meteo geocoding service
            9 -> {
                val query = input as String
                // A failure reading the bundled list is logged and treated as no match, so the
                // remote lookup still runs.
                val local = runCatching { CityList.findCity(WeatherRepository.appContext, query) }
                local.exceptionOrNull()?.let { Log.w("AerialWeather", "could not read the city list", it) }
                val city = local.getOrNull()
                if (city != null) {
                    Triple(city.latitude, city.longitude, city.name)
                } else {
                    val remote = runCatching {
                        // The query is trimmed before encoding, and up to 10 results are requested
                        // with Chinese names.
                        val encoded = URLEncoder.encode(query.trim(), "UTF-8")
                        val body = WeatherRepository.fetchText(
                            "https://geocoding-api.open-meteo.com/v1/search?name=" + encoded +
                                "&count=10&language=zh&format=json"
                        )
                        val array = JSONObject(body).optJSONArray("results")
                        // A missing results array gives an empty list, so best is null and the
                        // branch returns null.
                        val results = (0 until (array?.length() ?: 0)).map { array!!.getJSONObject(it) }
                        // Keys compare in order: CN country code first, then higher population
                        // (missing counts as 0), then earlier position; two CN cities of equal
                        // population keep the first returned, since -0 ranks above -1.
                        val ranking = compareBy<JSONObject>(
                            { it.optString("country_code") == "CN" },
                            { it.optLong("population") },
                            { -results.indexOf(it) },
                        )
                        val best = results.maxWithOrNull(ranking)
                        if (best != null) {
                            // A blank name falls back to the trimmed query as the label.
                            val name = best.optString("name")
                            Triple(
                                best.getDouble("latitude"),
                                best.getDouble("longitude"),
                                if (name.isBlank()) query.trim() else name,
                            )
                        } else {
                            null
                        }
                    }
                    // Any failure, network or JSON such as a missing latitude, is logged and the
                    // branch returns null.
                    remote.exceptionOrNull()?.let { Log.w("AerialWeather", "could not look up " + query, it) }
                    remote.getOrNull()
                }
            }
            // Loads the weather; on failure leaves a short reason in the given holder
            10 -> {
                val reason = input as Ref.ObjectRef<String?>
                val result = runCatching { WeatherRepository.fetchAndApply() }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log.w("AerialWeather", "weather unavailable", error)
                    // Only a WeatherException contributes its message; other errors, or a null
                    // message, leave the simple class name as the reason.
                    reason.element = (error as? WeatherException)?.message ?: error.javaClass.simpleName
                }
                // On failure this is null, and the caller reads the reason from the holder
                // instead.
                result.getOrNull()
            }
            11 -> {
                val lifecycleScope = input as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // DESTROYED comes before INITIALIZED in the state order, so a destroyed lifecycle
                // cancels the current Job instead of registering the scope as observer.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext[Job]?.cancel(null)
                }
                Unit
            }
            12 -> {
                val context = captured as Context
                // The saver is released only when it is selected or active while the settings say
                // Off.
                if ((SaverControl.isSelected(context) || SaverControl.isActive(context)) &&
                    (input as State<SaverSettings>).value.mode == SaverMode.Off
                ) {
                    SaverControl.release(context)
                }
                Unit
            }
            // runInterruptible lets blocking work in the fallback be interrupted when the
            // coroutine is cancelled.
            13 -> refreshIcons(input as HashSet<String>)
            else -> runInterruptible { (input as () -> Any?).invoke() }
        }
    }

    /**
     * Refreshes the icon index at most every 12 hours (and not more than once in 10 minutes),
     * fetches missing icons for [names] and deletes files no longer needed.
     * Returns whether anything changed.
     */
    private fun refreshIcons(names: HashSet<String>): Boolean {
        // Without a cache directory nothing can be refreshed, so the result is false.
        val dir = IconStore.dir ?: return false
        // tryLock makes a concurrent refresh return false at once instead of waiting; unlock in
        // the finally runs only after the lock was taken.
        if (!IconStore.lock.tryLock()) return false
        try {
            val now = System.currentTimeMillis()
            var changed = false
            // The index counts as fresh when checked within 43200000 ms (12 hours) and checked_by
            // equals 6; any other stored value forces a refetch.
            val upToDate = now - IconStore.prefs.getLong("checked_at", 0L) <= 43200000L &&
                IconStore.prefs.getInt("checked_by", 0) == 6
            // lastIndexFetch is stamped before the request, so even a failed fetch waits 600000 ms
            // (10 minutes) before the next attempt.
            if (!upToDate && now - IconStore.lastIndexFetch > 600000L) {
                IconStore.lastIndexFetch = now
                val result = runCatching {
                    val connection = URL(app.net.HostOverride.apply("https://cdn.example/icons/index.json")).openConnection() as HttpURLConnection
                    connection.connectTimeout = 8000
                    connection.readTimeout = 15000
                    try {
                        connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
                    } finally {
                        connection.disconnect()
                    }
                }
                result.exceptionOrNull()?.let { Log.w("AerialIcons", "could not read the icon index", it) }
                val text = result.getOrNull()
                val parsed = text?.let { IconStore.parseIndex(it) }
                // The index is saved and applied only when it both downloads and parses; otherwise
                // the previous in-memory index stays.
                if (text != null && parsed != null) {
                    val icons = parsed.first
                    val index = parsed.second
                    File(dir, "index.json").writeText(text)
                    val newPaths = icons.mapValues { entry -> entry.value.map { it.path } }
                    val oldPaths = IconStore.icons.mapValues { entry -> entry.value.map { it.path } }
                    // Only the picture paths per app are compared, so index edits that leave the
                    // paths unchanged do not count as a change.
                    changed = newPaths != oldPaths
                    IconStore.icons = icons
                    IconStore.index = index
                    IconStore.extras = IconStore.parseExtras(text)
                    val editor = IconStore.prefs.edit()
                    editor.putLong("checked_at", now)
                    editor.putInt("checked_by", 6)
                    editor.apply()
                    val pictures = icons.values.sumOf { it.size }
                    Log.i("AerialIcons", "icon index: " + icons.size + " apps, " + pictures + " pictures")
                }
            }

            // kept collects every file name the given names need, whether present, freshly fetched
            // or skipped for now.
            val kept = HashSet<String>()
            for (name in names) {
                val entries = (IconStore.icons[name] ?: emptyList()) +
                    listOfNotNull(IconStore.overrideFor(name)?.second)
                for (entry in entries) {
                    // Files are stored flat under the last path segment, so two entries ending in
                    // the same file name share one file.
                    val file = File(dir, entry.path.substringAfterLast('/'))
                    kept.add(file.name)
                    if (file.exists()) continue
                    // Wait 10 minutes before retrying a failed download
                    val failedAt = IconStore.failedAt[file.name] ?: 0L
                    if (now - failedAt < 600000L) continue
                    // A success clears the failure stamp and marks a change; a failure records
                    // now, which starts the 10-minute wait.
                    val outcome = runCatching { IconStore.download(file, app.net.HostOverride.apply("https://cdn.example/icons/" + entry.path)) }
                    if (outcome.isSuccess) {
                        IconStore.failedAt.remove(file.name)
                        changed = true
                    }
                    val error = outcome.exceptionOrNull()
                    if (error != null) {
                        IconStore.failedAt[file.name] = now
                        Log.w("AerialIcons", "could not fetch " + entry.path, error)
                    }
                }
            }
            // Every file other than index.json that is not in kept is deleted, so icons for names
            // not passed in this call are removed too.
            dir.listFiles()?.forEach { file ->
                if (file.name != "index.json" && !kept.contains(file.name)) {
                    file.delete()
                }
            }
            // true if the index paths changed or at least one icon was downloaded.
            return changed
        } finally {
            IconStore.lock.unlock()
        }
    }
}
