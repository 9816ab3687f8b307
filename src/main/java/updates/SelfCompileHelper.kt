package updates

import aerial.mitv.AerialLog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.orchard.tv.update.UpdateResult
import java.io.File
import kotlin.concurrent.thread

/**
 * The self compile: Aerial installs its own package again (with its dex metadata) so the system
 * compiles it ahead of time. This part holds its state, reads the compiled code's size and
 * commits the reinstall; the checks deciding when to try it (canTrySelfCompile,
 * needsSystemInstallCheck, casPresent) are not written here.
 */
object SelfCompileHelper {
    /** Set on Home's first start; the self-compile tasks do nothing without it. */
    @JvmField
    @Volatile
    var appContext: Context? = null

    /** The first start's check ran (once per process). */
    @JvmField
    @Volatile
    var sessionCommitted = false

    /** A reinstall is under way. */
    @JvmField
    @Volatile
    var reinstallPending = false

    /** The settings offer the self compile (below Android 12, when it can be tried). */
    @JvmField
    val offeredState: MutableState<Boolean> = mutableStateOf(false)

    /** The size of the compiled code (oat/<isa>/base.odex beside the installed apk), null without one. */
    @JvmStatic
    fun getOdexSize(context: Context): Long? {
        val apk = context.applicationInfo?.sourceDir ?: return null
        val abi = Build.SUPPORTED_ABIS.firstOrNull() ?: return null
        val isa = when {
            abi.startsWith("arm64") -> "arm64"
            abi.startsWith("armeabi") -> "arm"
            abi == "x86_64" -> "x86_64"
            abi == "x86" -> "x86"
            else -> abi
        }
        val odex = File(File(File(apk).parentFile, "oat"), "$isa/base.odex")
        return if (odex.isFile) odex.length() else null
    }

    /** DiagnosticReport's name for [getOdexSize]. */
    fun odexSize(context: Context): Long? = getOdexSize(context)

    /**
     * Installs the running apk again, with its dex metadata, through an install session whose
     * answer goes to UpdateResult with SELF 1, or 2 in the [background] (a kind-2 session that asks
     * for confirmation is abandoned instead). Runs off the caller's thread; once at a time.
     */
    @JvmStatic
    fun reinstallSelf(context: Context, background: Boolean) {
        if (reinstallPending) return
        reinstallPending = true
        val app = context.applicationContext
        thread(name = "self-compile") {
            try {
                val apk = File(app.applicationInfo.sourceDir)
                val intent = Intent(app, UpdateResult::class.java).putExtra("app.orchard.tv.update.SELF", if (background) 2 else 1)
                val sessionId = AerialUpdater.commitSession(app, apk, AerialUpdater.dexMetadata(apk), intent)
                AerialLog.log("self compile: session $sessionId committed")
            } catch (e: Exception) {
                reinstallPending = false
                Log.w("AerialUpdates", "self compile: no session", e)
                AerialLog.log("self compile: no session (${e.javaClass.simpleName})")
            }
        }
    }

    fun describeState(context: Context): String =
        "offered=${offeredState.value} checked=$sessionCommitted reinstalling=$reinstallPending odex=${getOdexSize(context)?.let { "${it / 1024} KB" } ?: "-"}"
}
