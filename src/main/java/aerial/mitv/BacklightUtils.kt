/*
 * Reads the TV backlight as a 0–1 fraction by trying vendor sources in a fixed order, and picks
 * the UI canvas scale for UHD panels. It also holds thin wrappers over Android text drawing,
 * network, app-ops and audio-routing APIs. Three fields hold shared state: cachedBacklight
 * overrides one backlight read, uhdScale memoizes the canvas scale, and uhdStatus records why that
 * scale was chosen. updatePreferredDevice stores a device on the sink before pushing it to the
 * sink's current AudioTrack.
 */
package aerial.mitv

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Paint
import android.hardware.display.DisplayManager
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.TextPaint
import android.view.Surface
import androidx.core.content.ContextCompat
import app.core.AppHelper
import audio.OutputDeviceCallback
import audio.OutputSink
import audio.SinkConfiguration
import encoding.EncodingRates
import holder.AudioDeviceWrapper
import media.Checks
import media.MediaUtil
import sound.AudioManagers
import app.tv.settings.TvUiUtils
import aerial.mitv.BacklightController as VideoScale
import aerial.mitv.TvInputSources as DisplayUtils
import java.math.RoundingMode

object BacklightUtils {

    /**
     * Only read in the isBacklightSupported branch of getBacklightLevel. When non-null, it
     * replaces VideoScale.readBacklight and is treated as a percent.
     */
    @JvmField
    var cachedBacklight: Int? = null

    /**
     * Written once by getUhdCanvasScale and returned on every later call, so preference changes
     * have no effect until this is set back to null. It is volatile so other threads see the
     * stored value.
     */
    @JvmField
    @Volatile
    var uhdScale: Float? = null

    /**
     * Overwritten on each real computation in getUhdCanvasScale. It is left unchanged when the
     * cached uhdScale is returned.
     */
    @JvmField
    var uhdStatus: String = "not asked"

    /**
     * On API 23+ this returns activeNetwork. Earlier, it returns the first network whose type
     * equals the active connected network's type. It returns null if nothing is connected or no
     * network matches.
     */
    fun activeNetworkOfType(manager: ConnectivityManager): Network? {
        if (Build.VERSION.SDK_INT >= 23) {
            return manager.activeNetwork
        }
        val info = manager.activeNetworkInfo?.takeIf { it.isConnected } ?: return null
        // Before Android 6.0, find the network matching the active network's type.
        val type = info.type
        for (network in manager.allNetworks) {
            if (manager.getNetworkInfo(network)?.type == type) {
                return network
            }
        }
        return null
    }

    /**
     * The context range lets shaping see neighbouring characters while only start..end is drawn.
     */
    fun drawTextRunSequence(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        contextStart: Int,
        contextEnd: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint,
    ) {
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint)
    }

    fun drawTextRunChars(
        canvas: Canvas,
        text: CharArray,
        start: Int,
        count: Int,
        contextIndex: Int,
        contextCount: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint,
    ) {
        canvas.drawTextRun(text, start, count, contextIndex, contextCount, x, y, isRtl, paint)
    }

    /**
     * With outputMode 0, the track's buffer frames become microseconds at the output sample rate;
     * for example, 4800 frames at 48000 Hz give 100000 µs.
     */
    fun getBufferDurationUs(audioTrack: AudioTrack, configuration: SinkConfiguration): Long {
        if (configuration.outputMode == 0) {
            val frames = audioTrack.bufferSizeInFrames.toLong()
            return MediaUtil.framesToDurationUs(configuration.outputSampleRate, frames)
        }
        // Encoded output: derive the duration from the encoding's maximum byte rate.
        val frames = audioTrack.bufferSizeInFrames.toLong()
        // For encoded output, the frame count is scaled by 1,000,000 over the encoding's maximum
        // byte rate and rounded down. For example, 6144 and 768000 give 8000 µs. The state check
        // rejects that one return value before it is used as the divisor.
        val bytesPerSecond = EncodingRates.maxBytesPerSecond(configuration.outputEncoding)
        Checks.checkState(bytesPerSecond != -2147483647)
        return MediaUtil.scaleLargeValue(frames, 1_000_000L, bytesPerSecond.toLong(), RoundingMode.DOWN)
    }

    fun getAppOpsManager(context: Context): Any? =
        context.getSystemService(AppOpsManager::class.java)

    fun getSystemServiceByClass(context: Context, serviceClass: Class<*>): Any? =
        context.getSystemService(serviceClass)

    fun getSystemServiceNameByClass(context: Context, serviceClass: Class<*>): String? =
        context.getSystemServiceName(serviceClass)

    fun supportsGlyph(paint: TextPaint, glyph: String): Boolean = paint.hasGlyph(glyph)

    /**
     * A null device means every output device is checked. Otherwise only the wrapped one is
     * checked, and its value must be an AudioDeviceInfo or the cast throws. The result is true if
     * any checked device has a Bluetooth A2DP/SCO type, a BLE headset/speaker type on API 31+, or
     * BLE broadcast on API 33+.
     */
    fun isDeviceTypeSupported(manager: AudioManager, device: AudioDeviceWrapper?): Boolean {
        val devices = if (device == null) {
            manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        } else {
            arrayOf(device.value as AudioDeviceInfo)
        }

        val supportedTypes =
            buildSet {
                add(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)
                add(AudioDeviceInfo.TYPE_BLUETOOTH_SCO)

                if (Build.VERSION.SDK_INT >= 31) {
                    add(AudioDeviceInfo.TYPE_BLE_HEADSET)
                    add(AudioDeviceInfo.TYPE_BLE_SPEAKER)
                }

                if (Build.VERSION.SDK_INT >= 33) {
                    add(AudioDeviceInfo.TYPE_BLE_BROADCAST)
                }
            }

        return devices.any { it.type in supportedTypes }
    }

    // TCL devices: either the TCL settings app is installed or a TCL backlight level can be read.
    @JvmStatic
    fun hasTclSettings(context: Context): Boolean =
        runCatching { context.packageManager.getPackageInfo("com.tcl.settings", 0) }.isSuccess ||
            AppHelper.getBacklightLevelTcl(context) != null

    // Absolute backlight as a 0-1 fraction. Returns null when no source could be read.
    @JvmStatic
    fun getBacklightLevel(context: Context, useVendorApis: Boolean): Float? {
        // The first source that yields a value wins, so reordering these steps changes which
        // vendor's reading is reported.
        if (DisplayUtils.isTvFengmiInstalled(context)) return null
        // The picture backlight mode is divided by 10, so 7 becomes 0.7.
        PictureManagerAccess.instance.getBacklightMode(context)?.let { return it / 10f }
        // The DLP lumen value is returned as a float without scaling.
        DisplayUtils.getDlpLumens()?.let { return it.toFloat() }
        // Once the TV manager class loads, the unsupported flag ends the search with null. A null
        // level instead falls through to the later sources.
        if (AppHelper.loadTvManagerClass(context) != null) {
            if (AppHelper.backLightUnsupported) return null

            AppHelper.getBacklightLevel(context)?.let { return it / 100.0f }
        }
        val contentResolver = context.contentResolver

        if (hasTclSettings(context)) {
            // Priority: graphic backlight, then the TCL backlight level
            TvUiUtils.getGraphicBacklight(context)?.let { return it / 100.0f }
            AppHelper.getBacklightLevelTcl(context)?.let { return it / 100.0f }
        }

        // isPictureBacklightSet has already confirmed that picture_backlight exists. Without
        // WRITE_SECURE_SETTINGS this branch returns null. A Xiaomi value of 130 is clamped to 1.0,
        // and a missing Xiaomi value falls back to picture_backlight, where the default 50 gives
        // 0.5.
        if (isPictureBacklightSet(context)) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
                // Read the Xiaomi-specific backlight setting if available.
                Settings.Global.getString(contentResolver, "xiaomi_picture_backlight")?.toIntOrNull()
                    ?.let { return it.coerceIn(0..100) / 100f }
                // Fall back to the generic picture backlight setting.
                return Settings.Global.getInt(contentResolver, "picture_backlight", 50) / 100f
            }
            return null
        }

        // Prefer the cached or freshly read backlight; otherwise the persisted value or 50%.
        if (VideoScale.isBacklightSupported(context)) {
            // A persisted value outside 1..100, including the default -1 and 0, becomes 50. So
            // with nothing readable the result is 0.5.
            val real = cachedBacklight ?: VideoScale.readBacklight(context)
            return when {
                real != null -> real / 100f

                else -> {
                    val persisted = context.getSharedPreferences("aerial", Context.MODE_PRIVATE)
                        .getInt("mitv_backlight", -1).takeIf { it in 1..100 } ?: 50
                    persisted / 100f
                }
            }
        }

        // MiTV or TCL settings present: no further source is tried.
        if (runCatching { context.packageManager.getPackageInfo("com.xiaomi.mitv.settings", 0) }.isSuccess ||
            hasTclSettings(context)
        ) return null

        // Sony devices, identified by their settings package or manufacturer, stop here with null.
        if (runCatching { context.packageManager.getPackageInfo("com.sony.dtv.configsettings", 0) }.isSuccess ||
            Build.MANUFACTURER.equals("Sony", ignoreCase = true)
        ) return null

        // Installing either package is enough to stop the search with null.
        val hasJamdeoTv = listOf("com.jamdeo.tv.vod", "com.hisense.vidaaassistant")
            .any { pkg -> runCatching { context.packageManager.getPackageInfo(pkg, 0) }.isSuccess }
        if (hasJamdeoTv) {
            return null
        }

        // The screen brightness setting is only read when no other vendor path applies
        // and the app may write system settings.
        if (runCatching { context.packageManager.getPackageInfo("com.stv.globalsetting", 0) }.isSuccess ||
            DisplayUtils.hasHalfScreenService(context) ||
            TvUiUtils.getDisplayProfile(context).isStore ||
            (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context))
        ) return null

        // A Tianci level of 80 gives 0.8.
        if (useVendorApis) {
            TianciService.INSTANCE.queryBacklight(context)?.let { return it / 100f }
            // When the IPC service is ready but gave no level, no fallback is tried (as the
            // settings' backlight step does).
            if (TianciService.ready) return null
        }

        // The secondary Skyworth reader yields only values in 1..100. Otherwise screen_brightness
        // is read on a 0–255 scale, so its default of 128 gives about 0.502.
        val vendorValue = if (useVendorApis) SkyworthBacklightReader.secondary.getBacklight(context) else null
        return vendorValue?.let { it / 100f }
            ?: (Settings.System.getInt(contentResolver, "screen_brightness", 128) / 255f)
    }

    /**
     * Android requires the returned canvas to be released with Surface.unlockCanvasAndPost before
     * the surface can be locked again.
     */
    fun lockHardwareCanvas(surface: Surface): Canvas = surface.lockHardwareCanvas()

    fun noteProxyOpNoThrow(manager: AppOpsManager, op: String, proxiedPackageName: String): Int =
        manager.noteProxyOpNoThrow(op, proxiedPackageName)

    fun permissionToOp(permission: String): String? = AppOpsManager.permissionToOp(permission)

    /**
     * Callbacks run on the handler's thread. Unregister them with unregisterAudioDeviceCallback,
     * using the same callback instance.
     */
    fun registerAudioDeviceCallback(context: Context, callback: OutputDeviceCallback, handler: Handler) {
        AudioManagers.getAudioManager(context).registerAudioDeviceCallback(callback, handler)
    }

    // UI canvas scale: 2 when a UHD UI plane is available, else 1. The reason is kept in uhdStatus.
    fun getUhdCanvasScale(context: Context): Float {
        // The cached scale short-circuits every later call, including the preference and
        // system-property reads below.
        uhdScale?.let { return it }
        val prefs = context.getSharedPreferences("uhd_canvas", 0)
        // The key is tri-state: absent means auto (null), false forces the scale off, and true
        // forces the checks below.
        val forced: Boolean? = if (prefs.contains("forced")) prefs.getBoolean("forced", false) else null
        var scale = 1.0f
        if (Build.VERSION.SDK_INT < 29) {
            uhdStatus = "before Android 10"
        } else if (forced == false) {
            uhdStatus = "forced off"
        } else if (forced == null && prefs.getBoolean("slow", false)) {
            uhdStatus = "off: " + prefs.getString("slow_why", "too slow")
        } else {
            // Display id 0 is the default display.
            val display = context.getSystemService(DisplayManager::class.java)?.getDisplay(0)
            if (display == null) {
                uhdStatus = "no display"
            } else {
                val metrics = context.resources.displayMetrics
                val uiSize = maxOf(metrics.widthPixels, metrics.heightPixels)
                val modeSize = maxOf(display.mode.physicalWidth, display.mode.physicalHeight)
                // In auto mode (forced null) the scale always stays 1. Either the 4K UI feature
                // property is not "true", or the status records that it is off until a 4K plane is
                // seen.
                if (forced == null && getSystemProperty("ro.feature.graphics_4kui") != "true") {
                    uhdStatus = "auto: no 4K UI plane (mode $modeSize for a $uiSize UI)"
                } else {
                    // A value such as "3840x2160" yields 3840. Missing or unparseable properties
                    // count as 0, so they never raise maxSize.
                    val panelSize = getSystemProperty("ro.odm.tcl.panel_resolution")
                        ?.substringBefore('x')?.toIntOrNull() ?: 0
                    val displaySize = getSystemProperty("vendor.display-size")
                        ?.substringBefore('x')?.trim()?.toIntOrNull() ?: 0
                    val maxSize = maxOf(modeSize, maxOf(panelSize, displaySize))
                    if (forced == null) {
                        uhdStatus = "auto: off until a 4K UI plane is seen to show it ($maxSize for a $uiSize UI)"
                    } else if (uiSize > 0 && maxSize >= uiSize * 2) {
                        uhdStatus = (if (forced != true) "auto" else "forced") + ": $maxSize for a $uiSize UI"
                        scale = 2.0f
                    } else {
                        uhdStatus = "mode $modeSize for a $uiSize UI"
                    }
                }
            }
        }
        uhdScale = scale
        return scale
    }

    /**
     * A null device clears the preference on both the sink and the track. The listener is notified
     * before the track is updated, and a sink without a track only keeps the wrapper for later
     * use.
     */
    fun updatePreferredDevice(sink: OutputSink, device: Any?) {
        val info = device as AudioDeviceInfo?
        sink.preferredDevice = if (info == null) null else AudioDeviceWrapper(9, info)
        sink.deviceListener?.onDeviceChanged(info)
        sink.audioTrack?.let { setPreferredDevice(it, sink.preferredDevice) }
    }

    /**
     * Passing null clears the track's routing preference.
     */
    fun setPreferredDevice(track: AudioTrack, device: AudioDeviceWrapper?) {
        track.setPreferredDevice(device?.value as AudioDeviceInfo?)
    }

    // Moves a percentage to the next step of 5 in the given direction, kept within 1..100.
    fun stepBrightness(percent: Int, direction: Int): Int =
        ((if (direction > 0) percent / 5 + 1 else (percent + 4) / 5 - 1) * 5).coerceIn(1, 100)

    fun getSystemProperty(key: String): String? = AppHelper.getSystemProperty(key)

    fun unregisterAudioDeviceCallback(context: Context, callback: AudioDeviceCallback) {
        AudioManagers.getAudioManager(context).unregisterAudioDeviceCallback(callback)
    }

    /**
     * Gates the picture backlight branch in getBacklightLevel. It requires the display profile not
     * to ignore picture backlight and the Global setting to exist with any value.
     */
    @JvmStatic
    fun isPictureBacklightSet(context: Context): Boolean =
        !TvUiUtils.getDisplayProfile(context).ignorePictureBacklight &&
            Settings.Global.getString(context.contentResolver, "picture_backlight") != null

    /** The settings' name for [stepBrightness]: the next step of 5 in the direction, within 1..100. */
    @JvmStatic
    fun roundToStep(percent: Int, direction: Int): Int = stepBrightness(percent, direction)
}
