/*
 * Keeps a process-wide cache of downloadable app icons: a package-to-entries map parsed from an
 * index, the icon files in iconDir, and per-package choices stored in SharedPreferences.
 * parseIndex turns index text into a map and a credits object, in the shapes that packages and
 * creditsJson hold. downloadIcon and ensureIconDownloaded fetch entries into iconDir through a
 * temporary file. getAvailableIconsFor, getSelectedIcon and findIconFile then resolve a package to
 * an entry or file, but only count files already on disk. saveSelection writes the use_library and
 * use_own sets plus the borrow: and choice: keys, which getUsageType, getBorrowedIcon and
 * getSelectedIcon read back. prefs and iconDir must be set before selections are saved or icons
 * downloaded, and most readers return empty results until then.
 */
package app.launcher

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.content.edit
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import app.launcher.IconCache.isPackageName

object IconCache2 {

    /**
     * Must be assigned before saveSelection runs, since that method reads it without an
     * isInitialized check; the other readers return null or empty instead.
     */
    lateinit var prefs: SharedPreferences
    @Volatile
    @JvmField
    var updatedAt: Long = 0L

    @Volatile
    @JvmField
    var packages = emptyMap<String, List<IconEntry>>()
    @Volatile
    @JvmField
    var iconsJson: JSONObject = JSONObject()
    @Volatile
    @JvmField
    var creditsJson: JSONObject = JSONObject()
    lateinit var iconDir: File

    val fetchDispatcher = IconCache.FetchDispatcher()

    /** iconDir, or null until it is set. */
    var dir: File?
        get() = if (::iconDir.isInitialized) iconDir else null
        set(value) {
            // A null assignment is ignored, so once iconDir is set it cannot be cleared through
            // dir.
            if (value != null) iconDir = value
        }

    /** Bumped when the library's icons change, so tiles that show them redraw. */
    @JvmField
    val version = androidx.compose.runtime.mutableIntStateOf(0)
    val iconMap = HashMap<String, Long>()

    @JvmStatic
    fun getBorrowedIcon(pkg: String): Pair<String, IconEntry>? {
        if (!::prefs.isInitialized) return null
        // Stored as "borrowedPkg/iconId", the form saveSelection writes.
        val stored = prefs.getString("borrow:$pkg", null) ?: return null

        // Parse "borrowedPkg/iconId"
        val split = stored.split('/', limit = 2)
        // split with limit 2 cuts only at the first slash, so "a/b/c" gives package "a" and id
        // "b/c"; a value with no slash gives one part and returns null.
        if (split.size != 2) return null

        val borrowedPkg = split[0]
        val iconId = split[1]
        // Returns null when the borrowed package is no longer in the index or no longer offers
        // that id.
        val icons = packages[borrowedPkg] ?: return null
        val selected = icons.find { it.id == iconId }

        return selected?.let { borrowedPkg to it }
    }

    /**
     * Only entries whose file already exists in iconDir are listed, so an index entry that has not
     * been downloaded is left out.
     */
    @JvmStatic
    fun getAvailableIconsFor(pkg: String): List<IconEntry> =
        if (!::iconDir.isInitialized) emptyList()
        else packages[pkg]
            .orEmpty()
            .filter { getIconFile(it) != null }

    @JvmStatic
    fun saveSelection(p: String, type: AppOrigin?, iconId: String?, sharePkg: String?) {
        // Read current sets
        val libraryApps = prefs.getStringSet("use_library", emptySet())!! - p
        // p is removed from both sets first and then added back to at most one, so a package is
        // never left in both.
        val customApps  = prefs.getStringSet("use_own",     emptySet())!! - p
        // The first entry counts as the default. Choosing it clears choice: instead of storing it.
        val defaultChoice = packages[p]?.firstOrNull()?.id

        prefs.edit {
            // Type sets
            putStringSet("use_library", if (type == AppOrigin.Library) libraryApps + p else libraryApps)
            putStringSet("use_own",     if (type == AppOrigin.Own) customApps + p else customApps)

            // Example: saveSelection("a", Library, "x", "b") stores borrow:a = "b/x" and leaves
            // choice:a as it was. Borrowing from p itself falls through to the else branch.
            if (AppOrigin.Library == type && sharePkg != null && sharePkg != p && iconId != null) {
                // Shared (borrowed) icon from another package
                putString("borrow:$p", "$sharePkg/$iconId")
            } else {
                remove("borrow:$p")

                // Own icons leave the saved choice untouched
                if (AppOrigin.Own != type) {
                    // Example: with entries [default, alt], iconId "alt" stores choice:p = "alt",
                    // while "default" or null removes the key.
                    if (null != iconId && iconId != defaultChoice) {
                        // Non-default icon selected explicitly
                        putString("choice:$p", iconId)
                    } else {
                        // Nothing or the default icon selected
                        remove("choice:$p")
                    }
                }
            }
        }
    }

    /**
     * Pairs with saveSelection. A borrowed icon wins only if its file is on disk. Otherwise the
     * saved choice is used if it has been downloaded, else the first downloaded entry, else null.
     */
    @JvmStatic
    fun getSelectedIcon(pkg: String): IconEntry? {
        // Check borrowed icon first
        val (_, borrowed) = getBorrowedIcon(pkg) ?: null to null
        // getBorrowedIcon falls back to a pair of nulls so the destructuring above still works
        // when nothing is borrowed.
        if (borrowed != null && getIconFile(borrowed) != null)
            return borrowed

        // Otherwise the saved choice among downloaded icons, or the first one
        val downloaded = getAvailableIconsFor(pkg)
        val savedId = if (::prefs.isInitialized) prefs.getString("choice:$pkg", null) else null

        // A saved id whose file is missing quietly gives way to the first downloaded entry.
        return downloaded.find { it.id == savedId } ?: downloaded.firstOrNull()
    }

    // Download one icon from the server to disk.
    @JvmStatic
    fun downloadIcon(target: File, url: String) {
        // Downloading goes to "<name>.part" and is renamed only after it checks out, so target
        // never holds a half-written or undecodable file. Needs iconDir set.
        val tmp = File(iconDir, "${target.name}.part")
        val connection = URL(url).openConnection() as HttpURLConnection
        // Timeouts are in milliseconds: 8 s to connect, 15 s between reads.
        connection.connectTimeout = 8_000
        connection.readTimeout = 15_000

        try {
            connection.inputStream.use { inp -> tmp.outputStream().use { out -> inp.copyTo(out) } }
        } finally {
            connection.disconnect()
        }

        // inJustDecodeBounds reads only the image header. An outWidth of 0 or less means
        // BitmapFactory could not read it as an image.
        val info = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(tmp.path, info)
        // A failed rename is handled the same way as a bad image: the temp file is deleted and the
        // call throws.
        if (info.outWidth <= 0 || !tmp.renameTo(target)) {
            tmp.delete()
            throw IllegalStateException("not a picture")
        }
    }

    // Make sure this icon's file is on disk, downloading if needed.
    @JvmStatic
    fun ensureIconDownloaded(c: IconEntry): Boolean {
        if (!::iconDir.isInitialized)
            return false

        // Only the last path segment names the file, so "p/x.png" is stored as iconDir/x.png; a
        // path without '/' is used whole.
        val dest = File(iconDir, c.path.substringAfterLast('/', c.path))
        // An existing file counts as downloaded without being checked again.
        if (dest.exists())
            return true

        // Any failure, whether network, I/O or a bad image, is logged and reported as false
        // instead of thrown.
        return runCatching { downloadIcon(dest, app.net.HostOverride.apply("https://icons.example/icons/${c.path}")) }
            .onFailure { Log.w("AerialIcons", "could not fetch ${c.path}", it) }
            .isSuccess
    }

    // Find the file on disk for this package's icon.
    @JvmStatic
    fun findIconFile(pkg: String, targetId: String?): File? {
        // With an id, it looks first among this package's downloaded entries, then at the borrowed
        // entry but only if its id matches; with null it uses getSelectedIcon.
        val entry = if (targetId != null)
            (getAvailableIconsFor(pkg).find { it.id == targetId } ?: getBorrowedIcon(pkg)?.second?.takeIf { it.id == targetId }) else getSelectedIcon(pkg)

        return entry?.let { getIconFile(it) }
    }

    /**
     * Maps an entry to the same iconDir file name that ensureIconDownloaded writes, returning null
     * when dir is unset or the file is absent.
     */
    private fun getIconFile(entry: IconEntry): File? =
        dir?.let { File(it, entry.path.substringAfterLast('/', entry.path)) }
            ?.takeIf { it.exists() }

    // Read the "names" map from the index JSON into a JSONObject.
    @JvmStatic
    fun parseNames(jsonText: String?): JSONObject = runCatching {
        // Null text, text that is not JSON, or a missing "names" object all give an empty
        // JSONObject.
        jsonText?.let { JSONObject(it).optJSONObject("names") } ?: JSONObject() }.getOrDefault(JSONObject())

    // Which icon source the user picked for this package, if any.
    @JvmStatic
    fun getUsageType(pkg: String): AppOrigin? {
        if (!::prefs.isInitialized) return null

        // Library is checked first, so it would win if a package were in both sets.
        if (prefs.getStringSet("use_library", emptySet())!!.contains(pkg))
            return AppOrigin.Library
        if (prefs.getStringSet("use_own", emptySet())!!.contains(pkg))
            return AppOrigin.Own

        return null
    }

    @JvmStatic
    fun parseIndex(indexText: String?): Pair<Map<String, List<IconEntry>>, JSONObject>? =
        runCatching {
            // Null text returns null from runCatching directly. Any JSON error, such as a missing
            // "icons" object even when "choices" exists, makes the whole result null.
            val root = JSONObject(indexText ?: return@runCatching null)
            val choices = root.optJSONObject("choices")
            val icons = root.getJSONObject("icons")
            val result = mutableMapOf<String, List<IconEntry>>()

            if (choices != null) {
                choices.keys().forEach { id ->
                    if (isPackageName(id)) {
                        val entries = choices.getJSONArray(id)
                        var parsedIcon = (0 until entries.length()).mapNotNull { index ->
                            val one = entries.getJSONObject(index)
                            // optString yields "" for a missing key, so an entry without "by"
                            // keeps an empty author.
                            val path = one.optString("p")
                            val label = one.optString("id")
                            val author = one.optString("by")
                            // Entries with a bad path or an empty id are dropped. A package left
                            // with none gets no map key.
                            if (isValidPath(path) && label.isNotEmpty())
                                IconEntry(label, path, author)
                            else
                                null
                        }
                        if (parsedIcon.isNotEmpty())
                            result[id] = parsedIcon
                    }
                }
            } else {
                // Used only without "choices": each icon becomes a single entry with id "default"
                // and no author.
                icons.keys().forEach { id ->
                    val path = icons.getString(id)
                    if (isPackageName(id) && isValidPath(path))
                        result[id] = listOf(IconEntry("default", path, ""))
                }
            }
            // A missing "credits" object becomes an empty one.
            result.toMap() to (root.optJSONObject("credits") ?: JSONObject())
        }.getOrNull()

    @JvmStatic
    fun isValidPath(path: String): Boolean {
        if (!path.startsWith("p/")) return false
        val rest = path.removePrefix("p/")
        // Examples: "p/a.png" passes, while "p/", "p/a/b.png", "p\\a", "p/.x" and "a.png" fail.
        // The name stays one segment, so the file stays inside iconDir.
        return rest.isNotEmpty() && rest.none { it == '/' || it == '\\' } && !rest.startsWith(".")
    }

    // The version stamp that changes whenever icon or usage toggles change.
    @JvmStatic
    fun getVersion(pkg: String): Long {

        val iconFile = if(usesRemoteIcons(pkg))
            findIconFile(pkg, null) else null

        // Example: a file with lastModified 1000 and a name hash of h gives 1000 + h. No file
        // gives 0.
        val iconChecksum = iconFile?.let { it.lastModified() + it.name.hashCode() } ?: 0L

        val usageChecksum = when (getUsageType(pkg)) {
            // Adding a different constant per source makes the stamp change when the source
            // switches, even if the file stays the same.
            AppOrigin.Library -> 2L
            AppOrigin.Own     -> 1L
            null              -> 0L
        }

        return iconChecksum + usageChecksum
    }

    // True when this package should show a remote (downloaded) icon at all.
    // Own icons never use remote icons. Only if it is null or library use remote icons.
    @JvmStatic
    fun usesRemoteIcons(pkg: String): Boolean =
        when (getUsageType(pkg)) {
            AppOrigin.Library -> true
            AppOrigin.Own -> false
            null -> true
        }

    // ---- Names other callers use for the members above (each hands on to it). ----

    /** The index's names (iconsJson), under the name MainActivity fills them by when it loads index.json. */
    var indexHash: JSONObject
        get() = iconsJson
        set(value) {
            // indexHash and extras both read and write iconsJson, so setting either replaces what
            // the other returns.
            iconsJson = value
        }

    /** parseNames, as MainActivity reads index.json (the sync reads it as parseExtras). */
    @JvmStatic
    fun hash(text: String?): JSONObject = parseNames(text)

    /**
     * Reads and writes packages.
     */
    var icons: Map<String, List<IconEntry>>
        get() = packages
        set(value) {
            packages = value
        }

    /**
     * Reads and writes creditsJson, not iconsJson.
     */
    var index: JSONObject
        get() = creditsJson
        set(value) {
            creditsJson = value
        }

    var extras: JSONObject
        get() = iconsJson
        set(value) {
            iconsJson = value
        }

    fun parseExtras(jsonText: String?): JSONObject = parseNames(jsonText)

    /**
     * Returns the same fetchDispatcher instance every time.
     */
    val lock get() = fetchDispatcher

    /**
     * Reads and writes updatedAt.
     */
    var lastIndexFetch: Long
        get() = updatedAt
        set(value) {
            updatedAt = value
        }

    /**
     * Returns iconMap itself, so changes through it are shared with iconMap.
     */
    val failedAt get() = iconMap

    @JvmStatic
    fun select(p: String, type: AppOrigin?, iconId: String?, sharePkg: String?) = saveSelection(p, type, iconId, sharePkg)

    @JvmStatic
    fun selectedFor(pkg: String): IconEntry? = getSelectedIcon(pkg)

    @JvmStatic
    fun choicesFor(pkg: String): List<IconEntry> = getAvailableIconsFor(pkg)

    @JvmStatic
    fun download(entry: IconEntry): Boolean = ensureIconDownloaded(entry)

    fun download(target: File, url: String) = downloadIcon(target, url)

    @JvmStatic
    fun borrowedFor(pkg: String): Pair<String, IconEntry>? = getBorrowedIcon(pkg)

    fun overrideFor(pkg: String): Pair<String, IconEntry>? = getBorrowedIcon(pkg)

    @JvmStatic
    fun stamp(pkg: String): Long = getVersion(pkg)

    /**
     * Gives usesRemoteIcons' answer: true unless the package is set to Own, whether or not any
     * file is on disk.
     */
    @JvmStatic
    fun isDownloaded(pkg: String): Boolean = usesRemoteIcons(pkg)
}
