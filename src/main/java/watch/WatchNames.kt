package watch

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import app.orchard.tv.MainActivity
import app.restriction.LockState
import app.tv.AdbState
import app.tv.GuardController
import app.tv.HomeGuardUtilKt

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
}
