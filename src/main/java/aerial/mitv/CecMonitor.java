/*
 * Watches HDMI ports through reflection on platform manager classes, combining CEC events with a
 * poll of port connection state to decide when to open an input. The shared state is the volatile
 * listening flag, the state object (last port statuses, per-port connect times, last event time)
 * and the registered listener proxy. CecTask(0), posted to handler, resets state, registers the
 * listener and makes the first poll; each poll reschedules itself after 1000 ms while listening is
 * true. stop clears the flag and posts CecTask(1), which drops pending work and unregisters. A
 * chosen port is opened by posting to the main looper.
 */
package aerial.mitv;

import app.aerial.ComposeLocalState;
import app.aerial.StateFactory;
import app.video.ActionRunnable;
import collections.CollectionUtils;
import collections.IterablesKt;
import kotlin.Result.Failure;
import emoji.EmojiProcessor;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import support.KotlinRuntime;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CecMonitor {
    public static volatile boolean listening;
    public static final CecMonitor INSTANCE = new CecMonitor();
    public static final ComponentName rootActivity = new ComponentName("com.whaley.tv.tvplayer.ui", "com.whaley.tv.tvplayer.ui.RootActivity");

    public static final Lazy<Handler> handler = EmojiProcessor.lazy(new StateFactory(7));
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ComposeLocalState state = new ComposeLocalState(3);
    public static Object listenerProxy;

    /**
     * Holds the listener interface class, or null when it cannot be had; CecTask skips
     * registration in that case.
     */
    public static final Lazy cecClass = EmojiProcessor.lazy(new StateFactory(8));
    public static volatile Activity foregroundActivity;

    /**
     * Throws the reflection exceptions when the manager class or its getInstance is missing, and
     * checkNotNull throws on a null instance; CecTask callers catch all of these.
     */
    public static Object getCecManager() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Object invoke;
        Class<?> cls = Class.forName("tv.whaley.api.manager.WtvApiCecManager");
        Method method = cls.getMethod("getInstance", new Class[0]);
        invoke = method.invoke(null, new Object[0]);
        Intrinsics.checkNotNull(invoke);
        return invoke;
    }

    public static void openHdmi(Integer id) {
        // Null means portToOpen chose no port, so nothing is posted.
        if (id == null) {
            return;
        }
        AerialLog.log("whaley cec: HDMI " + id + " came up with a CEC event; opening it");
        ActionRunnable runnable = new ActionRunnable(4, id);
        mainHandler.post(runnable);
    }

    /** stop(), under the name DeferredAction calls. */
    public static void stopListening() {
        stop();
    }

    public static void stop() {
        // The flag is cleared before posting, so a poll already queued sees false, does its
        // nothing and does not reschedule itself.
        foregroundActivity = null;
        if (!listening) {
            return;
        }
        listening = false;
        handler.getValue().post(new CecTask(1));
    }

    public final void pollHdmiStatus() {
        Object result;
        if (listening) {
            // Reads the connection state of HDMI 1..3 through the vendor input source API.
            try {
                Class<?> cls = Class.forName("tv.whaley.api.mode.EnumWtvInputSource");
                Object[] enumConstants = cls.getEnumConstants();
                if (enumConstants != null) {
                    Object invoke = Class.forName("tv.whaley.api.manager.WtvApiInputSourceManger").getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                    Method method = invoke.getClass().getMethod("getHdmiConnectedStatus", cls);
                    IntProgression intRange = new IntRange(1, 3);
                    ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(intRange, 10));
                    Iterator it = intRange.iterator();
                    while (it.hasNext()) {
                        // Port n reads enum constant n + 3: ports 1..3 use indices 4..6. A
                        // non-Boolean result counts as disconnected.
                        Object invoke2 = method.invoke(invoke, enumConstants[((kotlin.collections.IntIterator) it).nextInt() + 3]);
                        Boolean bool = invoke2 instanceof Boolean ? (Boolean) invoke2 : null;
                        arrayList.add(Boolean.valueOf(bool != null ? bool.booleanValue() : false));
                    }
                    result = arrayList;
                } else {
                    result = null;
                }
            } catch (Throwable th) {
                result = KotlinRuntime.createFailure(th);
            }
            // A failure (a missing class, a short enum) or a null constant array skips the state
            // update, but the next poll is still scheduled below.
            List list = (List) (result instanceof Failure ? null : result);
            if (list != null) {
                ComposeLocalState composeLocalState = state;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                HashMap hashMap = (HashMap) composeLocalState.connectedAt;
                List list2 = (List) composeLocalState.lastStatus;
                // Remembers when a port went from disconnected to connected.
                if (list2 != null) {
                    int i = 0;
                    for (Object t : list) {
                        int i2 = i + 1;
                        if (i < 0) {
                            KotlinRuntime.throwIndexOverflow();
                            throw null;
                        }
                        // Example: last [false, true, false], now [true, true, false] stores the
                        // current time for port 1. The first poll has no previous list, so it
                        // stores no times.
                        if (((Boolean) t).booleanValue() && Intrinsics.areEqual(CollectionUtils.getOrNull(i, list2), Boolean.FALSE)) {
                            hashMap.put(Integer.valueOf(i + 1), Long.valueOf(elapsedRealtime));
                        }
                        i = i2;
                    }
                }
                int i3 = 0;
                for (Object t2 : list) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        KotlinRuntime.throwIndexOverflow();
                        throw null;
                    }
                    // A port that is now disconnected loses its connect time, so a later reconnect
                    // is timed afresh.
                    if (!((Boolean) t2).booleanValue()) {
                        hashMap.remove(Integer.valueOf(i3 + 1));
                    }
                    i3 = i4;
                }
                composeLocalState.lastStatus = list;
                openHdmi(composeLocalState.portToOpen(elapsedRealtime));
            }
            // Rescheduled every second for as long as listening stays true; CecTask(1) removes the
            // pending post.
            handler.getValue().postDelayed(new ActionRunnable(3, this), 1000L);
        }
    }
}
