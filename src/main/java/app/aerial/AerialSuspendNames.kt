package app.aerial

import androidx.compose.runtime.ProduceStateScope
import app.wallpaper.PlayerHolder2
import app.wallpaper2.VideoSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The film now playing (PlayerHolder2.getFilm), under the name AerialSuspendLambda calls. */
fun PlayerHolder2.currentVideo(): VideoSource? = film

/** Collector that hands each value of a flow to [scope]'s state (AerialSuspendLambda kind 1). */
@Suppress("UNUSED_PARAMETER")
fun k1_2(scope: ProduceStateScope<Any?>, kind: Int): FlowCollector<Any?> =
    FlowCollector { scope.value = it }

/** Block that collects [flow] into [scope]'s state, run on another context (kind 1). */
@Suppress("UNUSED_PARAMETER")
fun l1_2(flow: Flow<Any?>, scope: ProduceStateScope<Any?>, captured: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { flow.collect(k1_2(scope, kind)) }
