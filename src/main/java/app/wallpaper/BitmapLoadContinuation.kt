/*
 * Runs one of five suspend bodies chosen by caseId, reusing four untyped constructor slots whose
 * meaning changes with the case. Case 0 decodes or fetches a frame bitmap at the controller's
 * screen size. Case 1 scrolls a node back by its position, waits a frame, then resumes a receiver.
 * Case 2 advances two counters after a per-step delay. Case 3 computes a flag on the IO
 * dispatcher, and any other id polls while a state holds. Each body casts the slots to the types
 * it needs, so mismatched arguments throw ClassCastException.
 */
package app.wallpaper

import app.aerial.value
import app.aerial.set
import android.content.Context
import android.graphics.Bitmap
import app.aerial.MutableFlag
import app.aerial.MutableState
import app.aerial.CounterState
import app.aerial.StateFactory
import app.aerial.AerialDelay
import app.aerial.Node
import app.aerial.AerialReceiver
import app.aerial.frameClockOf
import app.aerial.scrollNodeBy
import app.film.ValueGetter
import app.wallpaper2.WallpaperController
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BitmapLoadContinuation(
    private val forceRefresh: Boolean,
    private val context: Any?,
    private val loader: Any?,
    private val request: Any?,
    private val caseId: Int,
) : suspend (Any?) -> Any? {
    /**
     * Only case 3 reads scope; the other cases ignore it.
     */
    override suspend operator fun invoke(scope: Any?): Any? {
        return when (caseId) {
            0 -> loadBitmap()
            1 -> runFilmAerial()
            2 -> waitForCounter()
            3 -> runFilmSettings(scope as MutableFlag)
            else -> runBitmapPoll()
        }
    }

    private suspend fun loadBitmap(): Bitmap? {
        // request must be a Pair whose first item is a String and whose second is a Number; the
        // number is passed on as a Long.
        val r = request as Pair<*, *>
        if (!WallpaperUtils.isStillGlassNeeded(context as Context)) {
            return (loader as BitmapLoader).decodeFrame(r.first as String, (r.second as Number).toLong(), WallpaperController.screenWidth,
                WallpaperController.screenHeight, false)
        }
        // When the still-glass check passes, a frame is fetched only if forceRefresh is set;
        // otherwise the result is null.
        return if (forceRefresh) {
            (loader as BitmapLoader).fetchFrame(r.first as String, (r.second as Number).toLong(), WallpaperController.screenWidth, WallpaperController.screenHeight, false)
        } else {
            null
        }
    }

    private suspend fun runFilmAerial() {
        if (!forceRefresh) return
        val node = loader as Node
        // Scroll back by the current position, wait for one frame, then resume the receiver.
        scrollNodeBy(node, -node.position.value())
        frameClockOf(coroutineContext).awaitFrame(AerialDelay(19))
        val receiver = request as AerialReceiver
        // Any exception thrown by resume is caught and dropped.
        runCatching { AerialReceiver.resume(receiver) }
    }

    private suspend fun waitForCounter() {
        val counter = loader as CounterState
        // The step runs only while the context flag is true and forceRefresh is set.
        if (!(context as MutableState<Boolean>).value) return
        if (!forceRefresh) return
        // At most six steps; each waits the delay for the current step before advancing both counters.
        if (counter.value() >= 6) return
        // For example, a counter at 2 waits frameDelays[2] and then becomes 3.
        delay(frameDelays[counter.value()])
        counter.set(counter.value() + 1)
        // Clearing the flag makes later calls return early until something sets it true again.
        context.value = false
        request as CounterState
        request.set(request.value() + 1)
    }

    private suspend fun runFilmSettings(flag: MutableFlag) {
        // setStateValue runs on the IO dispatcher, and its result is written to the flag after
        // control returns to the caller's context.
        val result = withContext(Dispatchers.IO) {
            setStateValue(context as Context, forceRefresh)
        }
        flag.value = result
    }

    private suspend fun runBitmapPoll() {
        if (!forceRefresh) return
        val state = context as MutableState<Boolean>
        val cache = sharedCache
        // The poll starts only when the state is true; otherwise nothing happens.
        if (state.value) {
            WallpaperUtils.awaitPoll(
                ValueGetter(loader as MutableState<Boolean>, 13),
                StateFactory(28),
                StateFactory(25),
                BitmapPollAction(request as MutableState<Boolean>, null, 1),
            )
        }
    }

    /** As FilmSupport makes the ready counter step (case 2 there); the completion is not used. */
    constructor(
        forceRefresh: Boolean,
        context: Any?,
        loader: Any?,
        request: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        caseId: Int,
    ) : this(forceRefresh, context, loader, request, caseId)

    /** As FilmSupport makes the film list load (case 3: [context] is the Context); the completion is not used. */
    constructor(
        forceRefresh: Boolean,
        context: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(forceRefresh, context, null, null, 3)
}
