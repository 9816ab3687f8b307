package updates

import aerial.mitv.AerialLog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
 * commits the reinstall, with the checks deciding when to try it (canTrySelfCompile,
 * needsSystemInstallCheck, casPresent).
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

    /**
     * CecTask 5's "still idle" check, read 20 s into the in-app screensaver: MainActivity hands
     * AerialUpdater.onIdle (the screensaver still shows) in with that task, and nothing else is
     * read there, so the reinstall (which restarts the app) only goes ahead while the saver is up.
     */
    @JvmField
    val casPresent: IdleCheck = IdleCheck { AerialUpdater.onIdle?.invoke() == true }

    /** The form CecTask reads [casPresent] in (`get()`, a Boolean). */
    fun interface IdleCheck {
        fun get(): Boolean
    }

    /**
     * The code is not compiled ahead of time. Both checks below are logged by StartupTask as
     * "uncompiled (odex …)"; which odex size still counts as uncompiled is shown nowhere, so
     * only a missing odex counts here.
     */
    private fun uncompiled(context: Context): Boolean = getOdexSize(context) == null

    /**
     * Below Android 12 the reinstall runs on its own in the background (CecTask 5/6) and is not
     * offered in the settings: a background session that asks for confirmation is abandoned
     * (UpdateResult, SELF 2), so this holds only for an uncompiled app the system lets install
     * packages without asking (INSTALL_PACKAGES granted).
     */
    @JvmStatic
    fun needsSystemInstallCheck(context: Context): Boolean =
        Build.VERSION.SDK_INT < 31 && uncompiled(context) &&
            context.checkSelfPermission("android.permission.INSTALL_PACKAGES") == PackageManager.PERMISSION_GRANTED

    /**
     * The reinstall can be tried: the code is uncompiled and the installer takes the session
     * (Android 8+ needs the install grant). From Android 12 on CecTask 6 runs it in the
     * background, which needs no confirmation only when Aerial is its own installer of record
     * (as AerialUpdater.install tells its own sessions apart).
     */
    @JvmStatic
    fun canTrySelfCompile(context: Context): Boolean {
        if (!uncompiled(context)) return false
        val pm = context.packageManager
        if (Build.VERSION.SDK_INT >= 26 && !pm.canRequestPackageInstalls()) return false
        if (Build.VERSION.SDK_INT >= 31) {
            return runCatching { pm.getInstallSourceInfo(context.packageName).installingPackageName == context.packageName }.getOrDefault(false)
        }
        return true
    }

    fun describeState(context: Context): String =
        "offered=${offeredState.value} checked=$sessionCommitted reinstalling=$reinstallPending odex=${getOdexSize(context)?.let { "${it / 1024} KB" } ?: "-"}"
}
