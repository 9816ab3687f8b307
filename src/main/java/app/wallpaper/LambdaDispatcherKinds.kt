package app.wallpaper

import android.media.tv.TvView
import android.util.Log
import androidx.compose.ui.graphics.GraphicsLayerScope
import aerial.mitv.AerialLog
import app.core.getOrLoadSoundPool
import app.refresh.City
import app.restriction.AppSettings
import app.restriction.SoundKind
import app.text.StringRegionSearch
import app.text.StringUtils
import app.wallpaper2.WallpaperController
import org.json.JSONObject
import java.io.File

/**
 * The app's one-argument lambdas that R8 merged into one class, chosen by [arity]. This is the
 * built copy of app/wallpaper/LambdaDispatcher.java: that file stays pending because the same class
 * also holds library lambdas (13 and 14 Compose's snapshot observers, 23 a frame callback, 25 to 29
 * the Float/Int/Dp animation vector converters) and inlined library internals (7 reads
 * CanvasDrawScope's private draw context, 9 a FocusProperties implementation, 10 Config2) that no
 * app code can name. Nothing builds those kinds; the libraries run their own copies. The other
 * kinds below have the bodies of the Java file. Like the Java class it is a raw Function1 to Java.
 */
class LambdaDispatcher(@JvmField val arity: Int) : o3.c_2 {

    override fun a(t: Any?): Any? {
        when (arity) {
            // The TvView factory's reset: untag the view and reset it.
            0 -> {
                val view = t as TvView
                view.tag = null
                view.reset()
            }
            1 -> (t as GraphicsLayerScope).alpha = 0.01f
            // Integer division truncates toward zero: 10 gives 3 and 2, -7 gives -2 and -1.
            2 -> return (t as Int) / 3
            3 -> return (t as Int) / 4
            4, 8 -> t as Set<*>
            // The chosen UI sound kind is kept in memory first, then saved; the sound pool is
            // loaded only for the Aerial kind.
            5 -> {
                val soundKind = t as SoundKind
                val providerValue = AppSettings.uiSoundsKind
                providerValue.value = soundKind
                val context = AppSettings.appContext
                    ?: throw UninitializedPropertyAccessException("lateinit property app has not been initialized")
                val edit = context.getSharedPreferences("settings", 0).edit()
                edit.putString("ui_sounds_kind", soundKind.value)
                edit.apply()
                if (providerValue.value === SoundKind.Aerial) {
                    getOrLoadSoundPool()
                }
            }
            // Minutes outside photoMinuteOptions are neither stored nor saved; the rotation is
            // refreshed either way.
            6 -> {
                val minutes = t as Int
                if (AppSettings.photoMinuteOptions.contains(minutes)) {
                    AppSettings.photoMinutes.intValue = minutes
                    val context = AppSettings.appContext
                        ?: throw UninitializedPropertyAccessException("lateinit property app has not been initialized")
                    val edit = context.getSharedPreferences("settings", 0).edit()
                    edit.putInt("photo_minutes", minutes)
                    edit.apply()
                }
                WallpaperController.refreshRotation()
            }
            11 -> return t
            12 -> {
                val line = t as String
                Log.i("AerialUpdates", line)
                AerialLog.log("update check: $line")
            }
            15 -> return StringUtils.take(t as String, 8)
            16 -> return (t as File).isFile
            17 -> return ((t as Pair<*, *>).first as City).sortKey
            18 -> return (t as Pair<*, *>).second as Comparable<*>
            // Keeps a line of the city list unless it is a "#" comment or blank.
            19 -> {
                val line = t as String
                return !(StringRegionSearch.startsWith(line, "#") || StringUtils.isBlank(line))
            }
            // One city a line: name, comma-separated other names, region, latitude, longitude,
            // population and sort key, tab-separated (fewer fields or a non-number throws).
            20 -> {
                val line = t as String
                val split = StringUtils.split(line, charArrayOf('\t'), 6)
                val aliases = StringUtils.split(split[1] as CharSequence, charArrayOf(','), 6)
                    .filter { (it as String).isNotEmpty() }
                @Suppress("UNCHECKED_CAST")
                return City(
                    split[0] as String, aliases as List<String>, split[2] as String,
                    (split[3] as String).toDouble(), (split[4] as String).toDouble(),
                    (split[5] as String).toInt(), split[6] as String,
                )
            }
            // optLong gives 0 when "population" is missing or not a number.
            21 -> return (t as JSONObject).optLong("population")
            // True for any code that starts with "PPLA" or is exactly "PPLC".
            22 -> {
                val code = (t as JSONObject).optString("feature_code")
                return StringRegionSearch.startsWith(code, "PPLA") || code == "PPLC"
            }
            24 -> (t as Function0<*>).invoke()
            else -> throw IllegalArgumentException("LambdaDispatcher kind $arity")
        }
        return Unit
    }
}
