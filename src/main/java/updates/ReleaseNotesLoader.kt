package updates

import android.content.Context
import app.settings.ListItemCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/** The notes of one version, as notes.json gives them. */
class ReleaseNotes(
    @JvmField val version: String,
    @JvmField val notes: List<String>,
    /** The notes came in the device's language. */
    @JvmField val localized: Boolean,
)

/** Reading the release notes, and what the update's requests and Android 6 storage need. */
object ReleaseNotesLoader {
    /** Android 6 writes the update apk to external cache storage. */
    @JvmField
    val storagePermissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

    /** The request asks for the notes in the device's language. */
    @JvmStatic
    fun prepareConnection(context: Context, connection: HttpURLConnection) {
        connection.setRequestProperty("Accept-Language", Locale.getDefault().toLanguageTag())
    }

    /**
     * The entries of notes.json (one entry object, or an array of them) for the versions after
     * [current] up to [server], newest first.
     */
    @JvmStatic
    fun parseNotes(text: String, current: String, server: String, localized: Boolean): List<ReleaseNotes> {
        val trimmed = text.trim()
        val objects = if (trimmed.startsWith("[")) {
            val array = JSONArray(trimmed)
            List(array.length()) { array.getJSONObject(it) }
        } else {
            listOf(JSONObject(trimmed))
        }
        val order = ListItemCallback(7, 0.toByte())
        return objects.map { entry ->
            val lines = entry.optJSONArray("notes")
            ReleaseNotes(entry.getString("version"), List(lines?.length() ?: 0) { lines!!.getString(it) }, localized)
        }.filter { AerialUpdater.isNewer(it.version, current) && !AerialUpdater.isNewer(it.version, server) }
            .sortedWith { a, b -> order.invoke(a, b) as Int }
    }
}

/** Fetches the release notes of [server] (the latest version) once, keeps and shows them. */
class NotesTask(
    @JvmField val server: String,
    @JvmField val localized: Boolean,
    completion: Continuation<*>?,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        try {
            val text = withContext(Dispatchers.IO) {
                coroutineScope { (app.settings.UpdateCheckTask(2, null, 4) as suspend CoroutineScope.() -> Any?).invoke(this) as String }
            }
            val entries = ReleaseNotesLoader.parseNotes(text, AerialUpdater.currentVersion, server, localized)
            AerialUpdater.prefs.edit().putString("notes_for", server).putString("notes", text).apply()
            if (AerialUpdater.latestVersion() == server) {
                AerialUpdater.releaseNotes.value = entries
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AerialUpdater.notesRequested = false
            AerialUpdater.scheduler?.log("notes for $server unavailable: ${e.javaClass.simpleName}")
        }
        return Unit
    }
}

/** The check's fetch of the latest version: app.settings.UpdateCheckTask kind 3 (version.txt, validated). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun UpdateCheckTask(arity: Int, completion: Continuation<*>?): suspend () -> String = {
    coroutineScope { (app.settings.UpdateCheckTask(2, null, 3) as suspend CoroutineScope.() -> Any?).invoke(this) as String }
}
