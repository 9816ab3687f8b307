/*
 * Runs one job picked by the id given at construction, so several subsystems can post small jobs
 * as one Runnable type. Ids 0 to 2 drive CecMonitor's listener and port checks, 3 and 4 refresh
 * the wallpaper offline flag, 5 and 6 start self-install checks, 7 reapplies the layout-bounds
 * debug setting, and 8 and any other id tick the kids guard, with 8 also rescheduling itself.
 */
package aerial.mitv;

import app.aerial.ComposeLocalState;
import app.restriction.KidsRestrictions;
import updates.GuardTask;
import updates.SelfCompileHelper;
import app.tv.GuardController;
import app.wallpaper.FilmSupport;
import app.wallpaper.WallpaperKt;
import app.wallpaper2.WallpaperController;
import core.Results;
import platform.AndroidComposeView;
import platform.DebugLayout;
import support.KotlinRuntime;
import vectors.ObjectVector;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import java.lang.reflect.Proxy;

public final class CecTask implements Runnable {
    public final int id;

    public CecTask(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                // A fresh state drops the previous session's statuses and connect times.
                CecMonitor.state = new ComposeLocalState(3);
                CecMonitor cecMonitor = CecMonitor.INSTANCE;
                Class cls = (Class) CecMonitor.cecClass.getValue();
                if (cls != null) {
                    Object result;
                    try {
                        Object obj = CecMonitor.listenerProxy;
                        // The proxy is made once and reused, so case 1 unregisters the same object
                        // that was registered.
                        if (obj == null) {
                            obj = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new CecListenerHandler());
                            CecMonitor.listenerProxy = obj;
                        }
                        result = CecMonitor.getCecManager().getClass().getMethod("registerCallBackListener", cls).invoke(CecMonitor.getCecManager(), obj);
                    } catch (Throwable th) {
                        result = KotlinRuntime.createFailure(th);
                    }
                    // A failed registration is only logged; polling still starts below, as it does
                    // when the class is null.
                    Throwable error = Results.exceptionOrNull(result);
                    if (error != null) {
                        AerialLog.log("whaley cec: listener not registered: " + error);
                    }
                }
                cecMonitor.pollHdmiStatus();
                return;
            case 1:
                // A null token removes every pending callback and message on this handler,
                // including the poll repost and queued event tasks.
                CecMonitor.handler.getValue().removeCallbacksAndMessages(null);
                Class cls2 = (Class) CecMonitor.cecClass.getValue();
                if (cls2 != null) {
                    Object proxy = CecMonitor.listenerProxy;
                    if (proxy != null) {
                        try {
                            CecMonitor.getCecManager().getClass().getMethod("unregisterCallBackListener", cls2).invoke(CecMonitor.getCecManager(), proxy);
                        } catch (Throwable th2) {
                            // A failed unregister is discarded; listenerProxy is kept for the next
                            // registration.
                            KotlinRuntime.createFailure(th2);
                        }
                    }
                }
                return;
            case 2:
                ComposeLocalState state = CecMonitor.state;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The event time is stored before portToOpen runs, so that call sees this event.
                state.lastEventTime = elapsedRealtime;
                CecMonitor.openHdmi(state.portToOpen(elapsedRealtime));
                return;
            case 3:
                Context context = FilmSupport.appContext;
                if (context != null) {
                    WallpaperController.offline.setValue(Boolean.valueOf(WallpaperKt.isStillGlassNeeded(context)));
                    return;
                }
                return;
            case 4:
                Context context2 = FilmSupport.appContext;
                if (context2 != null) {
                    WallpaperController.offline.setValue(Boolean.valueOf(WallpaperKt.isStillGlassNeeded(context2)));
                    return;
                }
                return;
            case 5:
                Context context3 = SelfCompileHelper.appContext;
                // The check starts on a new thread named "self-compile" only when the context is
                // set, casPresent is true and needsSystemInstallCheck agrees.
                if (context3 != null && (Boolean) SelfCompileHelper.casPresent.get() && SelfCompileHelper.needsSystemInstallCheck(context3)) {
                    new Thread(new GuardTask(context3, 2), "self-compile").start();
                    return;
                }
                return;
            case 6:
                Context context4 = SelfCompileHelper.appContext;
                if (context4 != null && !SelfCompileHelper.reinstallPending) {
                    // Skipped entirely while a reinstall is pending. Below API 31 the check runs
                    // on a new thread; from API 31, reinstallSelf runs on the calling thread when
                    // canTrySelfCompile allows it.
                    if (Build.VERSION.SDK_INT < 31) {
                        if (SelfCompileHelper.needsSystemInstallCheck(context4)) {
                            new Thread(new GuardTask(context4, 0), "self-compile").start();
                            return;
                        }
                        return;
                    } else if (SelfCompileHelper.canTrySelfCompile(context4)) {
                        SelfCompileHelper.reinstallSelf(context4, true);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 7:
                // Re-applies the layout-bounds debug setting to every registered view.
                ObjectVector views = AndroidComposeView.debugViews;
                // The vector's lock is held while its backing array is walked up to size.
                synchronized (views) {
                    // Below API 30 each view takes the current setting and is invalidated only if
                    // its value changed; from API 30, every view is invalidated without being set.
                    if (Build.VERSION.SDK_INT < 30) {
                        Object[] content = views.content;
                        int size = views.size;
                        for (int i = 0; i < size; i++) {
                            AndroidComposeView view = (AndroidComposeView) content[i];
                            boolean z = view.getShowLayoutBounds();
                            view.setShowLayoutBounds(DebugLayout.isShowingLayoutBounds());
                            if (z != view.getShowLayoutBounds()) {
                                AndroidComposeView.invalidateLayers(view.getRoot());
                            }
                        }
                    } else {
                        Object[] content2 = views.content;
                        int size2 = views.size;
                        for (int i2 = 0; i2 < size2; i2++) {
                            AndroidComposeView.invalidateLayers(((AndroidComposeView) content2[i2]).getRoot());
                        }
                    }
                }
                return;
            case 8:
                GuardController.tick();
                // With restrictions off, the flag and lockout are cleared and no further tick is
                // scheduled.
                if (!KidsRestrictions.getEnabled()) {
                    GuardController.interactiveFlag = false;
                    KidsRestrictions.lockout.setValue(null);
                    return;
                }
                GuardController.interactiveFlag = true;
                Handler mainHandler = GuardController.mainHandler;
                CecTask tickTask = GuardController.tickTask;
                // Removing first keeps at most one tick queued: every 2000 ms while canGuard is
                // true, otherwise every 10000 ms.
                mainHandler.removeCallbacks(tickTask);
                mainHandler.postDelayed(tickTask, GuardController.canGuard() ? 2000L : 10000L);
                return;
            default:
                GuardController.tick();
                return;
        }
    }

    /** MainActivity's name (on resume) for starting the kids guard's tick. */
    public static void run(ContextWrapper contextWrapper) {
        GuardController.start(contextWrapper);
    }
}
