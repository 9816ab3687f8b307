package androidx.lifecycle

import app.orchard.tv.MainActivity

/**
 * The activity's no-argument lambdas (not a lifecycle class), kind picks the body: 2 the home
 * screen's "start the screensaver" (a manual start), 3 what ActivityLifecycleTask 4 watches to keep
 * the home lists updating every three seconds: the home has no tile to show yet. Kind 1, the
 * in-app saver's idle action handed to AerialUpdater.onIdle: the in-app screensaver still shows
 * (the TV is idle, so the self compile may restart the app).
 */
class L_2(@JvmField val kind: Int, @JvmField val activity: MainActivity) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> activity.viewModel.isScreensaverOn()
        2 -> activity.startScreensaver(true)
        3 -> activity.viewModel.getVisibleItems().isEmpty()
        else -> throw UnsupportedOperationException("androidx.lifecycle.L_2 kind $kind")
    }
}
