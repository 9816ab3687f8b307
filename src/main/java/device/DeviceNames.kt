package device

import aerial.mitv.AerialLog
import aerial.mitv.IntentBuffer
import aerial.mitv.KonkaSources
import aerial.mitv.RootActivityChecker
import aerial.mitv.TvInputSources
import android.content.Context
import android.content.Intent
import app.restriction.AppSettings
import app.restriction.KidsRestrictions
import java.io.PrintWriter

/** MainActivity's one-tick task of the kids guard: CecTask (kind 9 runs GuardController.tick). */
typealias DeviceTask = aerial.mitv.CecTask

/** MainActivity's names for the app log (AerialLog). */
object AppLogger {
    fun d(message: String) = AerialLog.log(message)

    fun initialize(context: Context) = AerialLog.initLogFile(context)

    fun buildAdditionalDebugInfo(): String = AerialLog.deviceInfo()

    fun isSoftClock(context: Context): Boolean = AerialLog.isSoftClockEnabled(context)

    fun glesVersion(context: Context): Int = AerialLog.glEsMajorVersion(context)

    fun dump(writer: PrintWriter) = AerialLog.dump(writer)
}

/** Konka's own input intents (they need the Konka source switch). */
object KonkaInputs {
    fun isKonkaInput(intent: Intent): Boolean = KonkaSources.isSourceIntent(intent)
}

/** Whaley TVs: the Whaley TV player's root activity is installed. */
object WhaleyDevice {
    fun isWhaley(context: Context): Boolean = RootActivityChecker.isRootActivityAvailable(context)
}

/**
 * When MainActivity last reopened itself through the Home intent (one hop every ten seconds);
 * Long.MIN_VALUE / 2 at first: long ago, so the first hop is not held back.
 */
object HomeHop {
    @JvmField
    var lastHopAt = Long.MIN_VALUE / 2
}

/**
 * Pages to try next when the page just opened closes at once: the buffer of aerial.mitv.IntentBuffer
 * (the settings panel parks its candidates there too).
 */
object PendingSource {
    @Suppress("UNCHECKED_CAST")
    var targets: List<Intent>
        get() = IntentBuffer.pendingIntents as List<Intent>
        set(value) {
            IntentBuffer.pendingIntents = value
        }

    var setAt: Long
        get() = IntentBuffer.lastPollMillis
        set(value) {
            IntentBuffer.lastPollMillis = value
        }

    fun take(): Intent? = IntentBuffer.takeRecentIntent()
}

/** How MainActivity starts inputs and the TV's own apps. */
object Launcher {
    /**
     * Starts an input's intent; throws when no activity takes it. Changhong's Easy Setting
     * (EasySettingLauncher's intent) is a service: started as one, and throws when it does not start.
     */
    fun startInput(context: Context, intent: Intent) {
        if (intent.component == aerial.mitv.EasySettingLauncher.easySettingComponent) {
            check(aerial.mitv.EasySettingLauncher.startEasySetting(context, intent)) { "Easy Setting did not start" }
            return
        }
        context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the intent's TV-provider address with whatever live-TV app answers it. */
    fun openLiveTv(context: Context, intent: Intent): Boolean {
        val data = intent.data ?: return false
        val view = Intent(Intent.ACTION_VIEW, data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (TvInputSources.resolveAllowed(context, view) == null) return false
        return runCatching { context.startActivity(view) }.isSuccess
    }

    /** Opens the TV's own input picker. */
    fun openTvApp(context: Context): Boolean = TvInputSources.tryLaunchSourcePicker(context)

    /**
     * Apps open only after the PIN while the PIN lock is on, except an app that kids mode allows
     * while kids mode is in force (kids mode always has a PIN; its rules decide what opens).
     */
    @Suppress("UNUSED_PARAMETER")
    fun isLocked(context: Context, packageName: String): Boolean = AppSettings.isPinLocked() &&
        !(KidsRestrictions.isRestricted() && KidsRestrictions.getAllowed().contains(packageName))

    /** The other settings screens, tried in turn when Xiaomi's settings close at once. */
    fun xiaomiSettingsTargets(context: Context): List<Intent> = TvInputSources.queryGlobalSettings(context)
}

/**
 * Stands in for the clipboard service on TVs that have none: an in-memory clipboard for the old
 * text API.
 */
object ClipboardFallback {
    @Suppress("DEPRECATION")
    @JvmField
    val clipboard: android.text.ClipboardManager = object : android.text.ClipboardManager() {
        private var text: CharSequence? = null

        override fun getText(): CharSequence? = text

        override fun setText(text: CharSequence?) {
            this.text = text
        }

        override fun hasText(): Boolean = !text.isNullOrEmpty()
    }
}
