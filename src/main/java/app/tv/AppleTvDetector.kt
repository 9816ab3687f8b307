package app.tv

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.provider.Settings
import android.util.Log
import app.launcher.ArtSpec as Device
import app.launcher.SourceLookStore as LookResolver
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Finds an Apple TV behind the configured HDMI-CEC home input and returns the
 * input together with the CEC address to target.
 *
 * An input counts as Apple TV when:
 *  - its look is manually set to Apple TV,
 *  - its CEC vendor id is 4346, or
 *  - its vendor id is unknown and its device name matches "Apple TV".
 */
object AppleTvDetector {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var lastLogMessage: String? = null

    /**
     * Returns the settings key that holds the current TV input id, or null when
     * CEC isn't supported or no home input is configured.
     */
    @JvmStatic
    fun getHomeInputId(context: Context): String? {
        if (!MirrorView.isSupported(context)) return null
        val prefs = context.getSharedPreferences("system", Context.MODE_PRIVATE)
        if (prefs.getString("cec_home_input", null) == null) return null

        // A configured key wins; otherwise the live current-input key is read.
        return prefs.getString("cec_home_input_setting", null) ?: "tv_current_inputid"
    }

    /**
     * Returns a target only when every CEC, foreground and input check passes. Otherwise, or on
     * any failure, it returns null.
     */
    fun findAppleTvDevice(context: Context, foregroundPackage: String?): InputTarget? {
        try {
            if (foregroundPackage == null) return null
            // CEC has to be set up and the CEC device reachable
            if (!MirrorView.isSupported(context)) return null
            val prefs = context.getSharedPreferences("system", Context.MODE_PRIVATE)
            if (prefs.getString("cec_home_input", null) == null) return null
            if (!File("/dev/cec").canWrite()) return null
            if (!File("/sys/class/cec/cec_version").canRead()) return null

            val live = getHomeInputId(context) ?: return null

            // The key is looked up in system settings first, then in global settings.
            val homeInputId = Settings.System.getString(context.contentResolver, live)
                ?: Settings.Global.getString(context.contentResolver, live)
                ?: return null

            val target = prefs.getString("cec_home_input", null)
            // "*" accepts whatever input is current. Any other value must equal it.
            if (target != "*" && target != homeInputId) return null

            val manager = context.getSystemService(Context.TV_INPUT_SERVICE) as? TvInputManager ?: return null

            @Suppress("DEPRECATION")
            val inputs = manager.tvInputList

            val homeInput = inputs.firstOrNull { it.id == homeInputId } ?: return null

            // The home input is either the HDMI input itself or a child of it
            val groupId = homeInput.parentId ?: homeInput.id
            val hdmiInput = inputs.firstOrNull {
                it.id == groupId && it.type == TvInputInfo.TYPE_HDMI
            } ?: return null

            // The foreground app has to be the player of the HDMI input
            var contentHandler = prefs.getString("cec_home_player", null)
            if (contentHandler == null) {
                // With no configured player, the handler that views this input's passthrough
                // channel is used.
                val resolved = context.packageManager.resolveActivity(
                    Intent(Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput(hdmiInput.id)),
                    0
                )
                // Fallback
                contentHandler = resolved?.activityInfo?.packageName ?: "com.droidlogic.tvsource"
            }
            if (foregroundPackage != contentHandler)
                return null

            if (manager.getInputState(homeInputId) != TvInputManager.INPUT_STATE_CONNECTED)
                return null

            // A child home input is the only candidate. For the HDMI input itself, its children
            // are. Anything but exactly one is ambiguous and yields null.
            val candidateInputs = if (homeInput.parentId != null) {
                listOf(homeInput)
            } else {
                inputs.filter { it.parentId == groupId }
            }
            if (candidateInputs.size != 1) {
                return null
            }
            LookResolver.init(context)
            val topLook = LookResolver.getLook(groupId)
            val looksApple = topLook?.device == Device.AppleTv
            val matches = candidateInputs.mapNotNull { input ->
                val label = runCatching { input.loadLabel(context).toString() }.getOrDefault("")
                // This is lazy so reflection runs only when the vendor check or the address
                // fallback needs the device info. A reflection failure gives null.
                val hdmiDevice = lazy {
                    runCatching {
                        input.javaClass.getMethod("getHdmiDeviceInfo").invoke(input)
                    }.getOrNull()
                }
                // A manual Apple TV look skips the vendor and name checks.
                val isApple = if (looksApple) true else run {
                val vendorId = hdmiDevice.value?.let { runCatching {
                    it.javaClass.getMethod("getVendorId").invoke(it) as? Int
                }.getOrNull() }
                val deviceName = hdmiDevice.value?.let { runCatching {
                    it.javaClass.getMethod("getDisplayName").invoke(it) as? String
                }.getOrNull() } ?: label
                when {
                    vendorId == 4346 -> true
                    // The regex matches "Apple TV", "apple-tv 4K" and "AppleTV",
                    // case-insensitively.
                    vendorId == 0 || vendorId == null -> deviceName.trim()
                        .matches(Regex("(?i)^apple[ _-]*tv(?:\\s.*)?$"))
                    else -> false
                }
                }

                val debugMessage = "CEC input=$groupId device=$label manualApple=$looksApple apple=$isApple"
                // A line is logged only when the message changes, so repeated calls in the same
                // state don't flood the log.
                if (debugMessage != lastLogMessage) {
                    lastLogMessage = debugMessage
                    Log.i("AerialGuard", debugMessage)
                }

                if (!isApple) return@mapNotNull null

                // An id ending "HDMI100004" yields the hex digits "04", which gives 4.
                val hdmiPort = Regex("HDMI[0-9a-fA-F]{4}([0-9a-fA-F]{2})$")
                    .find(input.id)
                    ?.groupValues
                    ?.get(1)
                    ?.toIntOrNull(16)

                // Prefer the port digits in the input id; fall back to HDMI logical address.
                val address = hdmiPort ?: hdmiDevice.value
                    ?.let { device ->
                        runCatching {
                            device.javaClass.getMethod("getLogicalAddress").invoke(device) as? Int
                        }.getOrNull()
                    }
                    ?: return@mapNotNull null

                // Only addresses 1 to 14 are kept. Any other value drops the input.
                address.takeIf { it in 1..14 }?.let {
                    InputTarget(groupId, it)
                }
            }

            // There is at most one candidate, so this gives its match or null.
            return matches.singleOrNull()
        } catch (ex: Throwable) {
            return null
        }
    }
}
