/*
 * Runs one of three startup jobs for the MainActivity, chosen by kind: a telemetry report sent at
 * most once per local day or version change, a one-time self compile check, or reading phone web
 * parameters. i makes a fresh copy through k, runs its m and returns Unit whatever m returned. m
 * wraps every branch so any throwable, checked or not, passes out unchanged through sneakyThrow.
 */
package app.home;

import androidx.compose.runtime.MutableState;

import updates.SelfCompileHelper;
import app.orchard.tv.MainActivity;
import app.telemetry.SendReason;
import app.telemetry.TelemetrySender;
import app.wallpaper2.PhoneWebHandler;

import aerial.mitv.AerialLog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.time.LocalDate;

import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.ArrayDeque;

public final class StartupTask extends g3.i_2 implements Function2<Object, Object, Object> {
    // 0 reports telemetry, 1 checks self compiling, anything else reads the phone web parameters.
    public final int kind;
    public final MainActivity activity;

    public StartupTask(MainActivity mainActivity, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0: {
                StartupTask task = (StartupTask) k(continuation, scope);
                task.m(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                StartupTask task = (StartupTask) k(continuation, scope);
                task.m(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                StartupTask task = (StartupTask) k(continuation, scope);
                task.m(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new StartupTask(this.activity, continuation, 0);
            case 1:
                return new StartupTask(this.activity, continuation, 1);
            default:
                // Any kind other than 0 or 1 becomes 2 on copy and reads the phone web parameters.
                return new StartupTask(this.activity, continuation, 2);
        }
    }

    @Override
    public final Object m(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    P.f_2.b0(obj);
                    TelemetrySender telemetrySender = TelemetrySender.INSTANCE;
                    MainActivity mainActivity = this.activity;
                    String screenClass = null;
                    // Locking on the shared TelemetrySender stops two runs from both reading the
                    // prefs, both seeing no report for today, and both sending.
                    synchronized (telemetrySender) {
                        Context applicationContext = mainActivity.getApplicationContext();
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("tv_telemetry", 0);
                        String installationId = sharedPreferences.getString("installation_id", null);
                        if ((installationId == null ? null : installationId) == null) {
                            // A random UUID becomes the installation id on first use. It is saved
                            // with commit, which writes synchronously, so it is stored before any
                            // payload goes out.
                            String uuid = UUID.randomUUID().toString();
                            sharedPreferences.edit().putString("installation_id", uuid).commit();
                            installationId = uuid;
                        }
                        String localDay = LocalDate.now().toString();
                        // The -1 default is never returned because contains is checked first; a
                        // missing key gives null, which means a first run.
                        Integer lastVersion = sharedPreferences.contains("last_reported_version_code") ? Integer.valueOf(sharedPreferences.getInt("last_reported_version_code", -1)) : null;
                        // No reason means this version already reported today.
                        SendReason sendReason = lastVersion == null ? SendReason.FIRST_RUN : lastVersion.intValue() != 6 ? SendReason.VERSION_CHANGE : Intrinsics.areEqual(sharedPreferences.getString("last_reported_local_day", null), localDay) ? null : SendReason.DAILY;
                        // Worked cases: no stored version gives FIRST_RUN; a stored 5 gives
                        // VERSION_CHANGE; a stored 6 with an earlier stored day gives DAILY; a
                        // stored 6 with today's day gives null, and nothing is built or sent.
                        if (sendReason != null) {
                            Locale locale = Locale.getDefault();
                            Resources resources = applicationContext.getResources();
                            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                            int width = displayMetrics.widthPixels;
                            int height = displayMetrics.heightPixels;
                            // Taking max and min makes the class independent of orientation;
                            // portrait 1080x1920 gives max 1920 and min 1080, which is the 1080p
                            // class.
                            int max = Math.max(width, height);
                            int min = Math.min(width, height);
                            // This version_code 6, the 6 in the reason check and the 6 stored
                            // after success must stay equal, or every run would look like a
                            // version change.
                            JSONObject base = new JSONObject().put("installation_id", installationId).put("reason", sendReason.key).put("app_version", x3.h_2.I0("1.0.5", 64)).put("version_code", 6);
                            String release = Build.VERSION.RELEASE;
                            // A null Build field becomes the empty string before x3.h_2.u0 decides
                            // between it and unknown.
                            if (release == null) {
                                release = "";
                            }
                            JSONObject withRelease = base.put("android_version", x3.h_2.I0(x3.h_2.u0(release) ? "unknown" : release, 32)).put("api_level", Build.VERSION.SDK_INT);
                            String manufacturer = Build.MANUFACTURER;
                            if (manufacturer == null) {
                                manufacturer = "";
                            }
                            JSONObject withManufacturer = withRelease.put("manufacturer", x3.h_2.I0(x3.h_2.u0(manufacturer) ? "unknown" : manufacturer, 64));
                            String model = Build.MODEL;
                            if (model == null) {
                                model = "";
                            }
                            JSONObject withModel = withManufacturer.put("model", x3.h_2.I0(x3.h_2.u0(model) ? "unknown" : model, 96));
                            // Thresholds are tested from largest down, so the first match wins:
                            // 3840x2160 gives 4k_class, 1280x720 gives 720p_class, and 1024x600
                            // matches none and becomes other.
                            if (max >= 3000 && min >= 1600) {
                                screenClass = "4k_class";
                            } else if (max >= 1800 && min >= 900) {
                                screenClass = "1080p_class";
                            } else if (max >= 1200 && min >= 600) {
                                screenClass = "720p_class";
                            }
                            if (screenClass == null) {
                                screenClass = "other";
                            }
                            JSONObject withLanguage = withModel.put("screen_class", screenClass).put("language", x3.h_2.I0(locale.getLanguage(), 16));
                            String country = locale.getCountry();
                            // Uppercasing with Locale.ROOT keeps the region code free of the
                            // default locale's case rules.
                            String region = x3.h_2.I0(country, 2).toUpperCase(Locale.ROOT);
                            JSONObject payload = withLanguage.put("region", region).put("local_day", localDay);
                            Object result;
                            try {
                                result = TelemetrySender.INSTANCE.send(payload);
                            } catch (Throwable error) {
                                result = P.f_2.t(error);
                            }
                            Boolean fallback = Boolean.FALSE;
                            // A Failure counts as false, and any other result is cast to Boolean.
                            // Only a true send stores the day and version, so a failed report is
                            // tried again on the next run.
                            if ((Boolean) (result instanceof Failure ? fallback : result)) {
                                // apply writes in the background, unlike the commit used for the
                                // installation id.
                                sharedPreferences.edit().putInt("last_reported_version_code", 6).putString("last_reported_local_day", localDay).apply();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 1:
                    P.f_2.b0(obj);
                    MutableState offeredState = SelfCompileHelper.offeredState;
                    Context context = this.activity;
                    // sessionCommitted is a static flag set before any work, so the check runs at
                    // most once per process and later runs leave offeredState as it is.
                    if (!SelfCompileHelper.sessionCommitted) {
                        SelfCompileHelper.sessionCommitted = true;
                        SelfCompileHelper.appContext = context.getApplicationContext();
                        boolean canTrySelfCompile = SelfCompileHelper.canTrySelfCompile(context);
                        boolean needsSystemInstallCheck = SelfCompileHelper.needsSystemInstallCheck(context);
                        if (canTrySelfCompile || needsSystemInstallCheck) {
                            ArrayDeque logLines = AerialLog.logLines;
                            Long odexSize = SelfCompileHelper.getOdexSize(context);
                            // The size is shown in whole KB by integer division, so 5000 bytes
                            // prints 4; a null size prints null.
                            AerialLog.log("self compile: uncompiled (odex " + (odexSize != null ? Long.valueOf(odexSize.longValue() / 1024) : null) + " KB)");
                        }
                        boolean offered = false;
                        if (canTrySelfCompile) {
                            // It is offered only when self compile can be tried, the API level is
                            // below 31 and no system install check is needed; every other
                            // combination stores false.
                            if (Build.VERSION.SDK_INT < 31 && !needsSystemInstallCheck) {
                                offered = true;
                            }
                        }
                        SelfCompileHelper.offeredState.setValue(Boolean.valueOf(offered));
                    }
                    return Unit.INSTANCE;
                default:
                    P.f_2.b0(obj);
                    PhoneWebHandler.registry.readParams(this.activity);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws first; the outer throw only ends this path for Java's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions such as JSONException pass out unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // rethrown as it is.
        throw (T) thrown;
    }
}
