/*
 * Builds the Konka input list by reflection, each entry a TvSource whose intent opens the vendor
 * settings root activity on that input. listInputSources first checks that the root activity
 * exists, is exported and enabled. It then asks KKCommonManager for all inputs, the available
 * subset and a display name for each input. Each reflective step turns a thrown exception into a
 * value checked with instanceof Failure. Only a failure of the outer block is logged before
 * falling back to a3.w_2.i. isSourceIntent recognises intents of this shape only below SDK 23.
 */
package aerial.mitv;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.Result.Failure;

/**
 * The inputs that Konka's KKCommonManager reports, read by reflection. Every failure degrades
 * to an empty list.
 */
public abstract class KonkaSources {
    /**
     * Target of every intent built here and the component that isSourceIntent matches.
     */
    public static final ComponentName rootActivity = new ComponentName("com.konka.tvsettings", "com.konka.tvsettings.RootActivity");

    /**
         * Lists the native inputs, each with an intent that opens the settings root activity on
         * that source. Empty unless the root activity is exported and enabled.
         */
        public static List listInputSources(Context context) {
            ComponentName componentName = rootActivity;
            Object activityInfoResult;
            try {
                activityInfoResult = context.getPackageManager().getActivityInfo(componentName, 0);
            } catch (Throwable th) {
                activityInfoResult = P.f_2.t(th);
            }
            // A lookup that threw, for example NameNotFoundException when the package is absent,
            // leaves this null and returns the fallback.
            ActivityInfo activityInfo = (ActivityInfo) (activityInfoResult instanceof Failure ? null : activityInfoResult);
            if (activityInfo == null) {
                return a3.w_2.i;
            }
            if (!activityInfo.exported || !activityInfo.enabled || !activityInfo.applicationInfo.enabled) {
                return a3.w_2.i;
            }
            Object sourcesResult;
            try {
                Class managerClass = Class.forName("com.konka.android.tv.KKCommonManager");
                Class cls = Class.forName("com.konka.android.tv.KKCommonManager$EN_KK_INPUT_SOURCE");
                Object manager = managerClass.getMethod("getInstance", Context.class).invoke(null, context.getApplicationContext());
                Object methodInvoke3 = managerClass.getMethod("getTVInputSourceList", new Class[0]).invoke(manager, new Object[0]);
                // A non-List result returns the fallback at once, without logging.
                Iterable sources = methodInvoke3 instanceof List ? (List) methodInvoke3 : null;
                if (sources == null) {
                    return a3.w_2.i;
                }
                Object availableResult;
                try {
                    // A failure or non-List result here only leaves the available list empty; it
                    // does not abort.
                    Object methodInvoke4 = managerClass.getMethod("getAvaliableInputSourceList", new Class[0]).invoke(manager, new Object[0]);
                    availableResult = methodInvoke4 instanceof List ? (List) methodInvoke4 : null;
                } catch (Throwable th2) {
                    availableResult = P.f_2.t(th2);
                }
                List list = (List) (availableResult instanceof Failure ? null : availableResult);
                if (list == null) {
                    list = a3.w_2.i;
                }
                Object nameMethodResult;
                try {
                    // Looked up once outside the loop; if it is missing, every label falls back to
                    // the enum constant's name.
                    nameMethodResult = managerClass.getMethod("getInputSourceName", cls);
                } catch (Throwable th3) {
                    nameMethodResult = P.f_2.t(th3);
                }
                Method method = (Method) (nameMethodResult instanceof Failure ? null : nameMethodResult);
                ArrayList arrayList = new ArrayList();
                // Entries that are not enum constants are skipped, because their name and ordinal
                // are needed below.
                for (Object obj : sources) {
                    if (obj instanceof Enum) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(a3.q_2.h0(arrayList, 10));
                for (Object obj : arrayList) {
                    Enum source = (Enum) obj;
                    Object nameResult;
                    try {
                        Object invoked = method == null ? null : method.invoke(manager, source);
                        nameResult = invoked instanceof String ? (String) invoked : null;
                    } catch (Throwable th4) {
                        nameResult = P.f_2.t(th4);
                    }
                    if (nameResult instanceof Failure) {
                        nameResult = null;
                    }
                    String label = (String) nameResult;
                    // A blank native name falls back to the enum constant's name.
                    if (label != null && x3.h_2.u0(label)) {
                        label = null;
                    }
                    if (label == null) {
                        label = source.name();
                    }
                    // Classified by enum name in this order: HDMI names, then DisplayPort and
                    // Type-C names, then AV/YPBPR/SVIDEO, then tuner names. The first matching
                    // group wins, and anything else is Other.
                    InputSource inputSource = (x3.o_2.g0(source.name(), "HDMI") || p3.j_2.a(source.name(), "EXTERNAL_8K_HDMI")) ? InputSource.Hdmi : (p3.j_2.a(source.name(), "DP") || p3.j_2.a(source.name(), "TYPE_C") || p3.j_2.a(source.name(), "EXTERNAL_8K_DP")) ? InputSource.DisplayPort : (x3.o_2.g0(source.name(), "AV") || x3.o_2.g0(source.name(), "YPBPR") || x3.o_2.g0(source.name(), "SVIDEO")) ? InputSource.Av : (p3.j_2.a(source.name(), "ATV") || p3.j_2.a(source.name(), "DTMB") || x3.o_2.g0(source.name(), "DVB_") || p3.j_2.a(source.name(), "ATSC") || p3.j_2.a(source.name(), "ISDB_T")) ? InputSource.Tuner : InputSource.Other;
                    // A constant named X gives the id konka:X; duplicates are removed by this id
                    // below.
                    String str = "konka:" + source.name();
                    // Marked available only on SDK 23 or higher and only if the available list
                    // contains this same constant.
                    boolean z = Build.VERSION.SDK_INT >= 23 && list.contains(source);
                    // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    Intent intent = new Intent("com.konka.tvsettings.intent.action.RootActivity").setComponent(componentName).putExtra("source", source.ordinal());
                    arrayList2.add(new TvSource(str, label, inputSource, z, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)));
                }
                // Keeps the first TvSource for each id and drops later ones, preserving order.
                ArrayList unique = new ArrayList();
                HashSet hashSet = new HashSet();
                for (Object obj2 : arrayList2) {
                    if (hashSet.add(((TvSource) obj2).id)) {
                        unique.add(obj2);
                    }
                }
                sourcesResult = a3.p_2.F0(unique, P2.c_2.h(new TransformMapper(3), new TransformMapper(4)));
            } catch (Throwable th5) {
                sourcesResult = P.f_2.t(th5);
            }
            Throwable error = Z2.k_2.a(sourcesResult);
            // Only errors that escape the outer block reach the log; inner lookups fall back
            // silently.
            if (error != null) {
                Log.w("AerialKonkaSources", "Could not read the native Konka input list", error);
            }
            return (List) (sourcesResult instanceof Failure ? a3.w_2.i : sourcesResult);
        }

    /**
     * True only below SDK 23, for an intent aimed at rootActivity that carries the "source" extra;
     * on SDK 23 and later it is always false.
     */
    public static boolean isSourceIntent(Intent intent) {
            return Build.VERSION.SDK_INT < 23 && p3.j_2.a(intent.getComponent(), rootActivity) && intent.hasExtra("source");
        }
}
