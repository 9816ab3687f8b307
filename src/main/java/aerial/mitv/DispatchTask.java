/*
 * Runs one deferred job picked by kind, casting the three constructor arguments to whatever that
 * job expects, so arguments in the wrong order fail with ClassCastException only when run is
 * called. Kind 0 closes out a one-touch-play broadcast. Kind 1 completes a deferred from a holder.
 * Kind 2 retunes a TvView. Kind 3 starts font metadata loading on an executor. Kinds 4 and 5
 * update queue objects. The default kind decides whether HomeGuardService should bring its app
 * back in front of a stock launcher screen.
 */
package aerial.mitv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.tv.TvContract;
import android.media.tv.TvView;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import app.orchard.tv.guard.HomeGuardService;
import app.tv.GuardPollTask;
import app.tv.HomeGuardUtilKt;
import app.wallpaper.MetadataRetrieverHolder;

import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several small deferred tasks, chosen by {@code kind}, on the three objects it
 * was given.
 */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run; what first, second and third hold depends entirely on it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                Intent intent = (Intent) second;
                BroadcastReceiver.PendingResult pending = (BroadcastReceiver.PendingResult) third;
                try {
                    // finish is in finally so the broadcast held open by goAsync is released even
                    // when onOneTouchPlay throws; otherwise the system would treat it as still
                    // running.
                    OneTouchPlay.onOneTouchPlay(context, intent);
                } finally {
                    pending.finish();
                }
                return;
            }
            case 1: {
                CompletableDeferred deferred = (CompletableDeferred) first;
                MetadataRetrieverHolder holder = (MetadataRetrieverHolder) second;
                Function1 block = (Function1) third;
                // While the holder is busy the deferred completes with null and block is never
                // invoked; otherwise block runs on this thread with the holder and its result
                // completes the deferred.
                deferred.complete(holder.busy ? null : block.invoke(holder));
                return;
            }
            case 2: {
                TvView tvView = (TvView) first;
                String inputId = (String) second;
                String chainKey = (String) third;
                // Tunes only when p3.j_2.a accepts the view's current tag against inputId, so a
                // view tagged for something else in the meantime is left alone.
                if (p3.j_2.a(tvView.getTag(), inputId)) {
                    // chainKey serves both as the input id and as the source of the passthrough
                    // channel URI for that same input.
                    tvView.tune(chainKey,
                            TvContract.buildChannelUriForPassthroughInput(chainKey));
                }
                return;
            }
            case 3: {
                // Loads the EmojiCompat font metadata on the given executor.
                Z0.l_2 fontLoaderAdapter = (Z0.l_2) first;
                P2.c_2 processor = (P2.c_2) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    Z0.r_2 r = P.f_2.r(fontLoaderAdapter.i);
                    // A null from P.f_2.r is turned into an exception so the catch below handles
                    // it like any other failure.
                    if (r == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    Z0.q_2 metadataLoader = r.a;
                    // The executor is assigned while holding metadataLoader.l, the lock that
                    // object's n field is guarded by here.
                    synchronized (metadataLoader.l) {
                        metadataLoader.n = executor;
                    }
                    r.a.a(new Z0.k_2(processor, executor));
                } catch (Throwable t) {
                    processor.K(t);
                    executor.shutdown();
                }
                return;
            }
            case 4: {
                q1.S_2 self = (q1.S_2) first;
                N2.D_2 combined = (N2.D_2) second;
                x1.A_2 currentWallpaper = (x1.A_2) third;
                r1.e_2 analytics = self.c;
                N2.Y_2 sources = combined.f();
                r1.PeriodQueueTracker repo = analytics.d;
                h1.L_2 ps = analytics.g;
                // These getClass calls act only as null checks, throwing NullPointerException
                // before any field of repo is changed.
                ps.getClass();
                repo.getClass();
                // repo.b is rebuilt on every run, but e and f are replaced only for a non-empty
                // source list, so an empty list keeps the previous values.
                repo.b = N2.G_2.j(sources);
                if (!sources.isEmpty()) {
                    repo.e = (x1.A_2) sources.get(0);
                    currentWallpaper.getClass();
                    repo.f = currentWallpaper;
                }
                // repo.d is built once, on the first run that finds it null, and kept after that.
                if ((x1.A_2) repo.d == null) {
                    repo.d = r1.PeriodQueueTracker.i(ps, (N2.G_2) repo.b,
                            (x1.A_2) repo.e, (h1.N_2) repo.a);
                }
                // Runs last, after b, e, f and d have been set for this run.
                repo.p(ps.x());
                return;
            }
            case 5: {
                q1.Y_2 self = (q1.Y_2) first;
                Pair step = (Pair) second;
                x1.w_2 g = (x1.w_2) third;
                // The pair must hold an Integer first and an x1.A_2 second, or the casts throw.
                self.b.h.b((Integer) step.first, (x1.A_2) step.second, g);
                return;
            }
            default: {
                // Brings Aerial back when a stock launcher screen is found in front.
                HomeGuardService service = (HomeGuardService) first;
                kotlin.Pair top = (kotlin.Pair) second;
                GuardPollTask owner = (GuardPollTask) third;
                // Cleared first so another bring-back can be scheduled whatever this run decides.
                service.bringBackScheduled = false;
                if (top != null) {
                    if (HomeGuardUtilKt.isServiceBound()) {
                        kotlin.Pair component = (kotlin.Pair) top.getFirst();
                        // top holds a (package, class) pair and the event's time as a Number.
                        long eventTime = ((Number) top.getSecond()).longValue();
                        // Skips when the screen was off at bind, while uptime is still before
                        // stockVisitUntil, or when the event is not newer than pendingWakeAt, so
                        // an event time that was already acted on is not handled again.
                        if (!owner.service.screenOffAtBind
                                && SystemClock.uptimeMillis()
                                >= HomeGuardService.stockVisitUntil
                                && eventTime > owner.service.pendingWakeAt) {
                            // The package-to-home-activity map is filled lazily the first time it
                            // is found empty.
                            if (owner.service.homeActivitiesByPackage.isEmpty()) {
                                owner.service.refreshHomeActivities();
                            }
                            String pkg = (String) component.getFirst();
                            String cls = (String) component.getSecond();
                            HomeGuardService selfService1 = owner.service;
                            // The hard-coded package's BootActivity counts as a launcher screen
                            // only while isBootWindowOpen is true.
                            boolean isBoot = p3.j_2.a(pkg, "com.mitv.tvhome")
                                    && p3.j_2.a(cls, "com.mitv.tvhome.BootActivity")
                                    && selfService1.isBootWindowOpen();
                            Set classes = (Set) owner.service.homeActivitiesByPackage.get(pkg);
                            // A package missing from the map uses a3.y_2.i in place of its class
                            // set.
                            if ((classes == null ? a3.y_2.i : classes).contains(cls) || isBoot) {
                                // Recorded before the rate limit below, so a matching event is
                                // consumed even when that limit then blocks the bring-back.
                                owner.service.pendingWakeAt = eventTime;
                                long now = SystemClock.uptimeMillis();
                                // At most one bring-back per 1000 ms of uptime; for example
                                // lastBringBackAt 5000 and now 5600 give 600, so nothing happens.
                                if (now - owner.service.lastBringBackAt >= 1000L) {
                                    if (owner.service.isHomeKeyRecent()) {
                                        Log.i("AerialGuard", "stock launcher's screen over what the TV starts on; opening that again");
                                        AerialLog.log("guard: " + pkg + "/" + cls + " over what the TV starts on; opening that again");
                                        HomeGuardService.bringAerialHome(owner.service, false, 1);
                                    } else {
                                        Log.i("AerialGuard", "stock launcher " + pkg + " in front by usage stats; bringing Aerial back");
                                        long nowR = SystemClock.elapsedRealtime();
                                        HomeGuardService service2 = owner.service;
                                        // recentWake uses the elapsedRealtime clock; lastWakeAt
                                        // 100000 and now 110000 give 10000, under 15000, so it is
                                        // true.
                                        boolean recentWake = nowR - service2.lastWakeAt < 15000L;
                                        // The home-press path is tried only without a recent wake,
                                        // when useHomePress is set and this app's package is the
                                        // default home package.
                                        if (!recentWake && service2.useHomePress
                                                && p3.j_2.a(service2.getDefaultHomePackage(), service2.getPackageName())) {
                                            owner.service.lastDismissAt = SystemClock.uptimeMillis();
                                            // Global action 2 is the accessibility
                                            // GLOBAL_ACTION_HOME; lastDismissAt is stamped before
                                            // it whether or not it succeeds.
                                            if (owner.service.performGlobalAction(2)) {
                                                owner.service.lastBringBackAt = SystemClock.uptimeMillis();
                                                // Any pending deferredRunnable is removed before
                                                // posting, so only one is queued, 1500 ms after this
                                                // press.
                                                owner.service.handler.removeCallbacks(owner.service.deferredRunnable);
                                                owner.service.handler.postDelayed(owner.service.deferredRunnable, 1500L);
                                                // A successful home press ends here; if
                                                // performGlobalAction returns false the code falls
                                                // through to bringAerialHome.
                                                return;
                                            }
                                        }
                                        // Reached when the home-press path is not allowed or
                                        // failed; passes recentWake and 2.
                                        HomeGuardService.bringAerialHome(owner.service, recentWake, 2);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
