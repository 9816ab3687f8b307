/*
 * Runs one of several suspend bodies picked by the integer variant, with inputs passed as untyped
 * slots and cast back inside each branch. The branches cover: collecting a shared film flow, an
 * 8-second stall check for the player, a diagnostic upload that updates UI state, running a block
 * while a lifecycle stays in a given state, launching a job per channel value, a MutatorMutex
 * mutation, running a Recomposer while mirroring a float flow, a tap-gesture loop, and reloading
 * launcher data into AppsViewModel. The secondary constructors map named arguments onto slot
 * positions, so each branch's casts must match that order. A wrong slot type fails with
 * ClassCastException when the body is invoked, not when it is constructed.
 */
package app.wallpaper

import aerial.mitv.AerialLog
import aerial.mitv.AppEntry
import aerial.mitv.LauncherConfig
import aerial.mitv.LauncherLayout
import aerial.mitv.LauncherSettings
import aerial.mitv.ReportSuspendTask
import android.content.Context
import android.util.Log
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import app.home.AppsViewModel
import app.home.StartupLoader
import app.snapshot.FilmList
import app.updates.LatestItemJob
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies selected by [variant]; each variant reads its inputs from the slots.
 */
class TvBackgroundJob(
    private val variant: Int,
    private var slotA: Any?,
    private var slotB: Any?,
    private var slotC: Any?,
    private var slotD: Any?,
    private var slotE: Any? = null,
    private var slotF: Any? = null,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Any variant outside 0 to 7 falls through to the launcher reload branch.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> {
            val flow = slotE as SharedFlow<*>
            // Collecting a SharedFlow never completes normally, so this branch ends only when its
            // coroutine is cancelled.
            val collector = FilmListCollector(slotF as FilmList, slotA as Player, slotB as Context, slotC as MutableState<Boolean>, slotD as MutableState<IntOffset>)
            flow.collect(collector)
        }
        1 -> {
            // After an 8 s wait, keep the current film if it already played;
            // otherwise hand over to the stall handling.
            val player = slotA as Player
            val loading = slotC as MutableState<Boolean>
            // A null film list or a loading flag already set returns at once, with no wait.
            val films = slotE as List<*>?
            if (films == null || loading.value) {
                Unit
            } else {
            // The check runs once per invocation; if the caller is cancelled during the delay, the
            // stall handling never runs.
            delay(8_000L)
            val seenAtStart = slotF as HashSet<String>
            // The set of played ids is fixed when the job is built. A player with no current item
            // gives a null id, which is not in the set, so that case also goes to handleStall.
            if (player.currentMediaItem?.mediaId in seenAtStart) {
                AerialLog.d("local screensaver: no new frame for 8 s from a film that played; kept")
            } else {
                // handleStall gets the player, the no-film callback, the loading state and the
                // ready counter.
                StandbyPolicy.handleStall(player, slotB as (() -> Unit), loading, slotD as MutableIntState)
            }
            Unit
            }
        }
        2 -> {
            // Any exception from the upload, including a failed cast of its result, goes to
            // onFailure. After either outcome, both busy flags are cleared.
            runCatching {
                val context = slotB as Context
                withContext(Dispatchers.IO, ReportSuspendTask(context, null, 0)) as String
            }
                .onSuccess { (slotC as MutableState<String?>).value = it }
                .onFailure {
                    // On failure, the answer state keeps its previous value and only the failure
                    // flag is raised.
                    Log.w("TVLogUpload", "Diagnostic upload failed", it)
                    (slotD as MutableState<Boolean>).value = true
                }
            (slotF as MutableState<Boolean>).value = false
            (slotA as MutableState<Boolean>).value = false
            Unit
        }
        3 -> {
            val lifecycle = slotA as Lifecycle
            // A lifecycle that is already destroyed would never send ON_DESTROY, so the body
            // returns without registering an observer.
            if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
                Unit
            } else {
            var launchedJob: Job? = null
            var observer: LifecycleEventObserver? = null
            try {
                // Suspends until ON_DESTROY. For a target state of STARTED, upTo gives ON_START
                // and downFrom gives ON_STOP, so the block starts on each ON_START and is
                // cancelled on each ON_STOP.
                suspendCancellableCoroutine<Unit> { cont ->
                    val state = slotB as Lifecycle.State
                    val ownerScope = slotC as CoroutineScope
                    val block = slotD as (suspend CoroutineScope.() -> Unit)
                    val startWorkEvent = Lifecycle.Event.upTo(state)
                    val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                    // A restarted block waits on the mutex until the previously cancelled run has
                    // finished, so two runs never overlap.
                    val mutex = Mutex()
                    observer = LifecycleEventObserver { _, event ->
                        if (event == startWorkEvent) {
                            launchedJob = ownerScope.launch {
                                mutex.withLock { coroutineScope { block() } }
                            }
                            // Returning here keeps a start event from also being tested against
                            // the cancel and destroy events.
                            return@LifecycleEventObserver
                        }
                        if (event == cancelWorkEvent) {
                            launchedJob?.cancel()
                            launchedJob = null
                        }
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            cont.resume(Unit)
                        }
                    }
                    // Adding an observer replays events up to the current state, so if the
                    // lifecycle is already at the target state, the block launches straight away.
                    lifecycle.addObserver(observer!!)
                }
            } finally {
                // This cleanup runs after ON_DESTROY resumes the coroutine and also when the
                // caller is cancelled. It stops any running block and unregisters the observer.
                launchedJob?.cancel()
                observer?.let { lifecycle.removeObserver(it) }
            }
            Unit
            }
        }
        4 -> {
            val channel = slotA as Channel<Any?>
            // The loop ends only when the channel is closed.
            for (item in channel) {
                // Prefer the newest queued value when several arrived at once.
                val latest = channel.tryReceive().getOrNull() ?: item
                // Each job is a child of scope and is not cancelled by later iterations, so jobs
                // for successive values can run at the same time.
                scope.launch(block = LatestItemJob(latest, slotB as l.c_2, slotC as MutableState<*>, slotD as MutableState<*>, null))
            }
            Unit
        }
        5 -> {
            val mutex = slotC as MutatorMutex
            // MutatorMutex cancels a running mutation whose priority is not higher than Default
            // before this one runs; the block's result is returned.
            mutex.mutate(MutatePriority.Default, slotD as (suspend () -> Any?))
        }
        6 -> {
            val observer = slotC as LifecycleObserver
            val lifecycleOwner = slotB as LifecycleOwner
            var durationScaleJob: Job? = null
            try {
                // The element is read once; when it is null, no mirroring job is started.
                val scaleConsumer = (slotF as Ref.ObjectRef<*>).element as m0.s0_2?
                durationScaleJob = if (scaleConsumer != null) {
                    val scaleFlow = m0.W0_2.a((slotD as View).context.applicationContext)
                    // The current value is written before the Recomposer starts, so the consumer
                    // holds a value from the first frame.
                    scaleConsumer.i.floatValue = scaleFlow.value
                    scope.launch { scaleFlow.collect { scaleConsumer.i.floatValue = it } }
                } else {
                    null
                }
                (slotA as Recomposer).runRecomposeAndApplyChanges()
            } finally {
                // runRecomposeAndApplyChanges suspends until the Recomposer closes or the caller
                // is cancelled. Either way, this cleanup stops the mirroring job and removes the
                // lifecycle observer.
                durationScaleJob?.cancel()
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
            Unit
        }
        7 -> {
            val pointerScope = slotF as PointerInputScope
            val pressScope = o.Y_2(pointerScope)
            // Handles one gesture at a time until the pointer scope is cancelled. Callbacks go in
            // the order press, long press, double tap, tap.
            pointerScope.awaitEachGesture(
                o.z0_2(
                    scope,
                    slotA as (suspend PressGestureScope.(Offset) -> Unit),
                    slotB as ((Offset) -> Unit)?,
                    slotC as ((Offset) -> Unit)?,
                    slotD as ((Offset) -> Unit)?,
                    pressScope,
                    null,
                )
            )
            Unit
        }
        else -> {
            val vm = slotD as AppsViewModel
            val allItems = vm.sources
            val ctx = vm.appContext
            // The three loads run one after another on Default, each awaited before the next
            // starts.
            val (config, layout, apps) = withContext(Dispatchers.Default, StartupLoader(ctx, null, 3)) as Triple<LauncherConfig, LauncherLayout, List<AppEntry>>
            val settings = withContext(Dispatchers.Default, StartupLoader(ctx, null, 4)) as LauncherSettings
            // Settings are published before config and layout; observers may briefly see new
            // settings together with the old config.
            vm.launcherSettings.value = settings
            val frostedAlpha = withContext(Dispatchers.Default, StartupLoader(ctx, null, 5)) as Float?
            vm.launcherConfig.value = config
            vm.launcherLayout.value = layout
            // allItems is vm.sources, so this compares the fresh list with the old value before it
            // is replaced. A reordered list, or a changed label, device name or intent, counts as
            // a difference.
            if (apps.toStringRows() != vm.sources.value.toStringRows()) {
                // The list is assigned before updateLists so that the update reads the new apps.
                allItems.value = apps
                vm.updateLists()
            } else {
                allItems.value = apps
            }
            // A null alpha from the loader is passed through unchanged.
            vm.setFrostedAlpha(frostedAlpha)
            Unit
        }
    }

    companion object {
        /**
         * Each entry becomes four strings (id, label, device name and the intent URI with flags
         * 0), so two lists compare equal only if every row matches in the same order.
         */
        fun List<AppEntry>.toStringRows(): ArrayList<List<String>> {
            val rows = ArrayList<List<String>>(this.size)
            for (item in this) {
                val id = item.id
                val label = item.label
                val deviceName = item.deviceName
                val intentUri = item.intent.toUri(0)
                val row = listOf(id, label, deviceName, intentUri)
                rows.add(row)
            }
            return rows
        }
    }

    /**
     * The tap detector (variant 7) as PointerActionHandler makes it: the pointer scope, then
     * onPress, onLongPress, onDoubleTap and onTap (Compose's detectTapGestures block keeps them in
     * that order); the completion is not used.
     */
    constructor(
        pointerScope: Any?,
        onPress: Any?,
        onLongPress: Any?,
        onDoubleTap: Any?,
        onTap: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        variant: Int,
    ) : this(variant, onPress, onLongPress, onDoubleTap, onTap, null, pointerScope)

    /**
     * The film stall check (variant 1) as FilmSupport makes it: the films, the ids that already
     * played, the player, the ready state, the no-film callback and the ready counter; the
     * completion is not used.
     */
    constructor(
        films: Any?,
        seen: Any?,
        player: Any?,
        ready: Any?,
        onUnavailable: Any?,
        counter: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(1, player, onUnavailable, ready, counter, films, seen)

    /**
     * The diagnostic upload (variant 2) as ActionTask makes it: the context, the state for the
     * answer, the failure flag and the two busy flags it clears at the end; the completion is
     * not used.
     */
    constructor(
        context: Any?,
        answer: Any?,
        failed: Any?,
        busy: Any?,
        shown: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(2, shown, context, answer, failed, null, busy)
}
