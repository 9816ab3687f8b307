package C3

import android.content.Context
import app.wallpaper.PlayerHolder2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the screensaver's skip events (AerialSuspendLambda kind 5): each event moves
 * [state] on to the next film (PlayerHolder2.updateSurface with a negative index).
 */
@Suppress("UNUSED_PARAMETER")
fun c_2(state: PlayerHolder2, kind: Int, context: Context): FlowCollector<Any?> =
    FlowCollector { state.updateSurface(context, -1) }
