package app.wallpaper2

import android.os.Looper
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.KidsMode
import prefs.Prefs
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The phone page for the tests, started as StartupTask starts it (the settings it reads, then
 * PhoneWebHandler.registry.readParams) on a free loopback port under the secret path [path].
 */
internal class PhonePage(path: String) {
    val base: String

    init {
        // A page already running (the start's own, on its port) is closed first.
        stop()
        val app = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        app.getSharedPreferences("system", 0).edit().putInt("web_port", port).putString("web_path", path).commit()
        WallpaperController.init(app)
        Prefs.load(app)
        KidsMode.load(app)
        PhoneWebHandler.registry.readParams(app)
        base = "http://127.0.0.1:$port/$path"
    }

    /** The page hands its actions to the main thread and waits, so the main looper turns meanwhile. */
    fun post(path: String, body: ByteArray, type: String = "application/x-www-form-urlencoded", pin: String? = null): JSONObject {
        val answer = Executors.newSingleThreadExecutor().submit(Callable {
            val post = URL(base + path).openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("Content-Type", type)
            if (pin != null) post.setRequestProperty("X-Aerial-Pin", pin)
            post.outputStream.use { it.write(body) }
            post.inputStream.use { String(it.readBytes()) }
        })
        while (!answer.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return JSONObject(answer.get())
    }

    /** The page lives as long as the process: closed after each test. */
    fun stop() {
        PhoneWebHandler.instance?.stop()
        PhoneWebHandler.instance = null
    }
}
