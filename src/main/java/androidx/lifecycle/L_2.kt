package androidx.lifecycle

import app.orchard.tv.MainActivity

/**
 * The activity's no-argument lambdas (not a lifecycle class), kind picks the body: 2 the home
 * screen's "start the screensaver" (a manual start), 3 what ActivityLifecycleTask 4 watches to keep
 * the home lists updating every three seconds: the home has no tile to show yet. Kind 1, the
 * in-app saver's idle action handed to AerialUpdater.onIdle, is not worked out (its body is not
 * in the code) and throws.
 */
class L_2(@JvmField val kind: Int, @JvmField val activity: MainActivity) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> activity.startScreensaver(true)
        3 -> activity.viewModel.getVisibleItems().isEmpty()
        else -> throw UnsupportedOperationException("androidx.lifecycle.L_2 kind $kind")
    }
}
