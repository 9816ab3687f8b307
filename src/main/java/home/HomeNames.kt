package home

import app.home.ActivityLifecycleTask
import app.home.StartupTask
import app.orchard.tv.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// MainActivity's names for the home classes of app.home.

typealias HomeReceiver = app.home.SystemEventReceiver
typealias NetworkWatcher = app.home.NetworkStateCallback
typealias FirstDrawListener = app.home.FirstDrawLogger
typealias DrawListener = app.home.RedrawListener
typealias IntentTask = app.home.IntentLaunchTask

/** The home page with nothing over the shelf. */
typealias AppsPage = app.home.Idle

/** StartupTask as a coroutine block: 0 telemetry, 1 self-compile, 2 the phone page. */
@Suppress("UNCHECKED_CAST")
fun HomeJob(activity: MainActivity, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit =
    StartupTask(activity, completion, kind) as suspend CoroutineScope.() -> Unit

/** ActivityLifecycleTask as a coroutine block: 3 CEC listening while resumed, 5 the list refresh while started. */
@Suppress("UNUSED_PARAMETER")
fun SetupJob(activity: MainActivity, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit =
    { ActivityLifecycleTask(activity, kind).run() }
