package watch

import android.accounts.Account
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import app.orchard.tv.MainActivity
import app.orchard.tv.guard.HomeGuardService
import app.restriction.LockState
import app.tv.AdbState
import app.tv.GuardController
import app.tv.HomeGuardUtilKt
import app.tv.MirrorView

/** MainActivity's names for the Home Guard helpers of app.tv.HomeGuardUtilKt. */
object GuardBridge {
    fun describe(): String = HomeGuardUtilKt.describeState()

    /** Puts the TV to standby through the guard; false when it cannot. */
    fun sleepVia(why: String): Boolean = HomeGuardUtilKt.requestSleep(why)

    fun isGuarded(packageName: String): Boolean = HomeGuardUtilKt.isPackageTracked(packageName)

    /** Another launcher was opened on purpose: the guard leaves it in front for a while. */
    fun forgetHome(activity: MainActivity?) = HomeGuardUtilKt.onStockLauncherOpened(activity)

    fun blocksVolume(context: ContextWrapper): Boolean = HomeGuardUtilKt.isVolumeLiftUnseen(context)

    /** Home is back in front: the stock launcher's visit is over. */
    fun note(why: String) = HomeGuardUtilKt.endStockLauncherVisit(why)
}

/** MainActivity's names for the kids timer (app.tv.GuardController). */
object KidsTimer {
    val handler: Handler
        get() = GuardController.mainHandler

    /** The timer runs once started; then MainActivity posts a tick on each pause and resume. */
    val pending: Context?
        get() = GuardController.appContext

    /** While Home shows, usage does not count and warnings wait for Home to show them. */
    var homeVisible: Boolean
        get() = GuardController.paused
        set(value) {
            GuardController.paused = value
        }

    /** The tick loop is running. */
    val ticking: Boolean
        get() = GuardController.interactiveFlag

    fun init(context: ContextWrapper) = GuardController.start(context)

    fun format(lock: LockState?): String = GuardController.describeMode(lock)
}

/** The Home Guard's view of the activity (MainActivity's name). */
object GuardState {
    /** Credential storage is open (always true before API 24). */
    fun isUnlocked(context: Context): Boolean = AdbState.isUserUnlocked(context)

    /** Keeps the guard's revival sync and, with the grant, accessibility on. */
    fun onStart(context: Context) = AdbState.prepareGuard(context)

    /**
     * Home came to the front ([front]) or left it. In front, the bound guard records Aerial as the
     * app in front at once, as Aerial's own window event would (that event can come late, or not
     * at all when Home returns to its task); on leaving, the next window event names the new app.
     */
    fun setForeground(activity: Activity, front: Boolean) {
        val service = HomeGuardService.instance ?: return
        if (front) {
            service.lastForegroundActivity = Pair(activity.packageName, activity.javaClass.name)
            service.aerialShownAt = SystemClock.uptimeMillis()
        }
    }

    /**
     * The guard is switched on but its service is not bound: asks the guard's sync adapter to run
     * ([extras] with the request, none when null), which revives it.
     */
    fun sync(context: Context, extras: Bundle?) {
        if (!AdbState.isGuardEnabled(context) || HomeGuardUtilKt.isServiceBound()) return
        runCatching {
            ContentResolver.requestSync(Account("Home Guard", AdbState.ACCOUNT_TYPE), AdbState.SYNC_AUTHORITY, extras ?: Bundle())
        }
    }

    /** Aerial is back in front with the guard bound: the checks it had pending to bring Aerial back are dropped. */
    fun attach(service: HomeGuardService) = MirrorView.instance.rescheduleAerialCheck(service)

    /**
     * After Home's resume: a guard switched on in the settings that the framework no longer runs
     * gets its entry written again (with the ADB grant only), so it binds anew.
     */
    fun afterResume(activity: Activity) {
        if (AdbState.isGuardEnabled(activity) && !HomeGuardUtilKt.isServiceBound() && !AdbState.isGuardRunning(activity)) {
            AdbState.revive(activity)
        }
    }
}
