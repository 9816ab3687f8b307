/*
 * Runs one of several unrelated suspending bodies, chosen by an integer case index fixed at
 * construction and applied to a single argument. The three captured fields and the argument are
 * untyped, and each case casts them to the types its body needs, so a caller must pass values that
 * match the index or the cast throws when invoked. Some cases build further instances of the same
 * class, as case 11 does for case 10, so one instance can drive another. The private helpers at
 * the end forward the update-install step of case 6 to the updater.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package app.aerial

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import app.orchard.tv.MainActivity
import display.QualitySelector
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext
import media.AerialSettings
import media.ScreensaverType
import media.VideoCache
import model.SystemInfo
import settings.SettingsViewModel
import theme.MotionTokens
import tiles.TileExporter
import ui.AerialPlayerState
import updates.AerialUpdater as AppUpdater
import updates.UnavailableReason as SkipReason
import updates.Unavailable as UpdateSkipped
import z3.a
import z3.r

/**
 * Suspending block whose body is chosen by [caseIndex]; [first], [second]
 * and [third] carry the captured values, the single argument is the
 * receiver the body runs on.
 */
@Suppress("UNCHECKED_CAST")
class AerialSuspendLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, so it only suits cases that never read first; cases 4, 5, 9, 11, 16 and
     * 18 cast first to a non-null type and would throw.
     */
    constructor(second: Any?, third: Any?, caseIndex: Int) : this(null, second, third, caseIndex)

    /**
     * Leaves first and second null, which only suits cases that read nothing but third, such as 8
     * and 17.
     */
    constructor(third: Any?, caseIndex: Int) : this(null, null, third, caseIndex)

    /**
     * Fixes the index at 15, storing the job as second and the block as third, so case 15 calls
     * r() on the job before running the block in the given scope.
     */
    constructor(job: z3.d0_2, block: suspend (CoroutineScope) -> Any?) : this(null, job, block, 15)

    /**
     * The result is the value of the chosen branch: most return Unit, while cases 0, 3, 5 and 18
     * return whatever their last call yields, and any index not listed falls through to the tile
     * export at the end.
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = argument as CoroutineScope
                (second as R0).g(scope, third as i0_2)
            }
            1 -> {
                val flow = third as Flow<Any?>
                val context = second as CoroutineContext
                val scope = argument as ProduceStateScope<Any?>
                // An empty context means no dispatcher switch is needed, so the flow is collected
                // straight into the produce-state scope; any other context wraps collection in
                // withContext.
                if (context == EmptyCoroutineContext) {
                    flow.collect(k1_2(scope, 0))
                } else {
                    withContext(context, l1_2(flow, scope, null, 0))
                }
                Unit
            }
            2 -> {
                val scope = argument as CoroutineScope
                val collector = second as FlowCollector<Any?>
                val flow = third as ChannelFlow<Any?>
                val context = flow.context
                val capacity = flow.capacity
                // -3 asks for an optional channel; producing needs a buffered one
                val produceCapacity = if (capacity == -3) Channel.BUFFERED else capacity
                val overflow = flow.onBufferOverflow
                // The producer channel is opened in the given scope, so cancelling that scope also
                // stops production.
                val producer = flow.produceImpl(scope)
                // ATOMIC means the producer cannot be cancelled before its block begins, so the
                // channel is always driven by that block.
                // Emission here suspends until the producer's channel closes.
                collector.emitAll(producer)
                Unit
            }
            3 -> {
                val scope = argument as CoroutineScope
                // The launched child animates third concurrently in scope, while this coroutine
                // animates second to 0 over 380 ms with the motion easing; this branch returns
                // once second's animation ends, even if the child is still running.
                scope.launch(block = ui.W0_2(third as Animatable<Float, AnimationVector1D>, null, 4))
                val animatable = second as Animatable<Float, AnimationVector1D>
                animatable.animateTo(0f, tween(380, easing = MotionTokens.EASING))
            }
            4 -> {
                val context = second as Context
                val video = (first as AerialPlayerState).currentVideo()
                // A refresh needs four conditions together: a current video, the enabled flag set,
                // the Aerial screensaver type, and a freshly selected quality that differs from
                // the saved one; for example, saved 1080p against a selected 4K triggers a
                // refresh, while equal values skip it.
                if (video != null) {
                    val enabled = third as MutableState<Boolean>
                    if (enabled.value) {
                        if (AerialSettings.screensaverType() == ScreensaverType.Aerial) {
                            val quality = QualitySelector.select(context, true)
                            if (quality != QualitySelector.saved(context)) {
                                // The last argument is true only on SDK levels below 24.
                                VideoCache.refresh(context, video, quality, Build.VERSION.SDK_INT < 24)
                            }
                        }
                    }
                }
                Unit
            }
            5 -> {
                val flow = first as SharedFlow<Any?>
                // Collecting a SharedFlow never completes normally, so this branch runs until its
                // coroutine is cancelled.
                flow.collect(C3.c_2(second as AerialPlayerState, 3, third as Context))
            }
            6 -> {
                val context = second as Context
                val apk = AppUpdater.apkFile(context)
                // The download runs on the IO dispatcher; a null result is taken as a failed
                // download and gives the Download reason.
                val info = withContext(Dispatchers.IO) { AppUpdater.downloadUpdate(context, apk) }
                var reason: SkipReason? = null
                if (info == null) {
                    reason = SkipReason.Download
                } else {
                    val packageManager = context.packageManager
                    val downloaded = AppUpdater.signingDigests(info)
                    // The signer check passes only if both digest sets are non-null and equal; if
                    // getPackageInfo throws, runCatching yields null, the installed digests come
                    // out null, and the update is marked NotOfficial.
                    val sameSigner = if (downloaded != null) {
                        // API 28 and above reads signing certificates; older levels fall back to
                        // the legacy signatures flag.
                        val flags = if (Build.VERSION.SDK_INT >= 28) {
                            PackageManager.GET_SIGNING_CERTIFICATES
                        } else {
                            PackageManager.GET_SIGNATURES
                        }
                        val installedInfo = runCatching {
                            packageManager.getPackageInfo(context.packageName, flags)
                        }.getOrNull()
                        val installed = AppUpdater.signingDigests(installedInfo)
                        installed != null && downloaded == installed
                    } else {
                        false
                    }
                    if (!sameSigner) {
                        reason = SkipReason.NotOfficial
                    } else if (AppUpdater.versionCode(info) < 6L) {
                        reason = SkipReason.NotNewer
                    }
                }
                if (reason != null) {
                    Log.w("AerialUpdates", "not installing: $reason")
                    // After a failed download the file is kept, while a rejected file is deleted
                    // before the skip state is published.
                    if (reason != SkipReason.Download) {
                        apk.delete()
                    }
                    AppUpdater.publish(UpdateSkipped(reason))
                } else {
                    // API 28 and above installs through a session, older levels through an
                    // installer intent using third as the context; a false result publishes
                    // Blocked.
                    val started = if (Build.VERSION.SDK_INT >= 28) {
                        AppUpdater.installWithSession(context, apk, true)
                    } else {
                        AppUpdater.installWithIntent(third as Context, context, apk)
                    }
                    if (!started) {
                        AppUpdater.publish(UpdateSkipped(SkipReason.Blocked))
                    }
                }
                Unit
            }
            7 -> {
                val scope = argument as ProduceStateScope<Any?>
                val source = second as l.c0_2
                snapshotFlow(Q.b_2(7, source))
                    .collect(C3.j_2(scope, source, third as MutableState<*>, 2))
                Unit
            }
            8 -> {
                val channel = third as Channel<Unit>
                // Runs once per signal until the channel is closed, clearing the flag each time
                // before checking for changes.
                channel.consumeEach {
                    m0.n0.b.set(false)
                    val hasChanges = synchronized(K.n_2.c) {
                        val modified = K.n_2.j.h
                        modified != null && modified.h()
                    }
                    if (hasChanges) {
                        K.n_2.a()
                    }
                }
                Unit
            }
            9 -> {
                (first as p.g_2).a(second as p.f_2)
                (third as z3.L_2?)?.a()
                Unit
            }
            10 -> {
                val inProgress = (second as o.l_2).d as MutableState<Boolean>
                val scope = argument as o.c0_2
                // The flag is raised before the body runs, and the finally block clears it even if
                // the body throws or is cancelled.
                inProgress.value = true
                try {
                    (third as suspend (Any?) -> Any?)(scope)
                } finally {
                    inProgress.value = false
                }
                Unit
            }
            11 -> {
                val state = first as o.l_2
                val mutex = state.c as n.M_2
                val scope = state.b as o.k_2
                val priority = second as n.J_2
                // The three-argument constructor puts state in second, so the nested case 10 reads
                // its in-progress flag from this same state object.
                val body = AerialSuspendLambda(state, third, 10)
                coroutineScope(ui.d1_2(priority, mutex, body, scope, null))
                Unit
            }
            12 -> {
                val scope = argument as o.h_2
                (second as o.B_2).i(K0_2(scope, 21, third as o.G_2))
                Unit
            }
            13 -> {
                val scope = argument as o.r0_2
                (second as o.B_2).i(K0_2(scope, 22, third as o.t0_2))
                Unit
            }
            14 -> {
                val scope = argument as o.c0_2
                val state = second as o.t0_2
                // The scope is stored on the state before the block runs, so the block already
                // sees it when it receives state.l.
                state.k = scope
                (third as suspend (Any?) -> Any?)(state.l)
                Unit
            }
            15 -> {
                val scope = argument as CoroutineScope
                (second as z3.d0_2).r()
                (third as suspend (Any?) -> Any?)(scope)
                Unit
            }
            16 -> {
                val node = first as v.d_2
                node.w.v(v.b_2(node, second as l0.e0_2, third as Q.c_2))
                Unit
            }
            17 -> {
                val viewModel = third as SettingsViewModel
                val application: Application = viewModel.application()
                // The two computations run one after another on the Default dispatcher, and system
                // info is published before the scale is computed and applied.
                val systemInfo = withContext(Dispatchers.Default, settings.f_2(application, null, 0)) as SystemInfo
                viewModel.systemInfo.value = systemInfo
                val scale = withContext(Dispatchers.Default, settings.f_2(application, null, 1)) as Float
                viewModel.applyScale(scale)
                Unit
            }
            18 -> {
                val flow = snapshotFlow(p_2(first as String, second as MainActivity, third as String, 12))
                // Suspends until the wrapped snapshot flow emits a first value, and returns that
                // value.
                I_2(4, flow).first()
            }
            19 -> {
                val pending = second as MutableState<Boolean>
                // Returns at once when nothing is pending; otherwise it waits one frame before
                // requesting focus, so the focus target has a chance to be laid out first.
                if (!pending.value) {
                    return Unit
                }
                coroutineContext.monotonicFrameClock.withFrameNanos(l.i0_2(19))
                // A failed focus request is swallowed, and the pending flag is still cleared on
                // the next line.
                runCatching { R.t_2.b(third as androidx.compose.ui.focus.FocusRequester) }
                pending.value = false
                Unit
            }
            else -> {
                val context = second as Context?
                val name = third as String
                // A null context makes the non-null assertion throw inside runCatching, and a
                // result that is not a File fails the cast there too; both are logged rather than
                // propagated.
                val result = runCatching { TileExporter.export(context!!, name) as File }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log.e("AerialTiles", "Export failed", error)
                }
                Unit
            }
        }
    }
}

// The updater (AerialUpdater) under the names the install step uses.
private fun AppUpdater.apkFile(context: Context) = updateFile(context)
private fun AppUpdater.signingDigests(info: PackageInfo?) = signatures(info)
private fun AppUpdater.publish(state: UpdateSkipped) = setState(state)
/**
 * Case 6 always passes true for withDexMetadata.
 */
private fun AppUpdater.installWithSession(context: Context, file: File, withDexMetadata: Boolean) =
    install(context, file, withDexMetadata)
private fun AppUpdater.installWithIntent(context: Context, providerContext: Context, file: File) =
    openInstaller(context, providerContext, file)
