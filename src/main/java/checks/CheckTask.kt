package checks

import android.os.SystemClock
import android.view.Choreographer
import app.home.FrameLogger
import app.orchard.tv.MainActivity

/** A start-up check: logs how long the next frame takes and the activity's state (FrameLogger). */
class CheckTask(private val seconds: Int, private val activity: MainActivity) : Runnable {
    override fun run() {
        Choreographer.getInstance().postFrameCallback(FrameLogger(seconds, SystemClock.uptimeMillis(), activity))
    }
}
