/*
 * Keeps a process-wide diagnostic log in memory and, once enabled, on disk. log (and d) sends each
 * message to logcat under AerialDiag, stamps it with wall-clock time and uptime, appends it to
 * logLines and trims the deque to 600 entries. Every read or write of logLines here holds the
 * deque's own lock, so dump and recentLines never iterate while a line is added. Until initLogFile
 * sets logFile, lines stay only in memory; after that each line is also passed to the logExecutor
 * with the file. The class also reports device details and the GL ES version, which decides the
 * soft-clock default.
 */
package aerial.mitv;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.aerial.StateFactory;
import app.video.ActivityRunnable;

import java.io.File;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import kotlin.Lazy;
import kotlin.collections.ArrayDeque;

/**
 * Diagnostic log. Writes to logcat always and keeps the last 600 lines in memory; once the
 * "diag" setting is on, lines are also appended to a file.
 */
public abstract class AerialLog {
        /**
         * Capped at 600 entries by log; each access in this class synchronizes on this deque, and
         * the same lock also guards dateFormat.
         */
        public static final ArrayDeque logLines = new ArrayDeque();
        /** The same list under the names other callers read it by (R8 class-init reads). */
        public static final ArrayDeque sink = logLines;
        public static final ArrayDeque entries = logLines;
        public static final ArrayDeque lines = logLines;
        public static final ArrayDeque buffer = logLines;
        /**
         * Resolved on the first getValue call, so no executor exists until a line is first sent to
         * a file.
         */
        public static final Lazy logExecutor = P2.c_2.G(new StateFactory(2));

        /**
         * Null until initLogFile picks a file; volatile so log on any thread sees it once set.
         * Readers copy it to a local first, so one null check covers the later use.
         */
        public static volatile File logFile;
        /**
         * SimpleDateFormat is not thread-safe, so log formats only while holding the logLines
         * lock, and CrashLogHandler takes the same lock.
         */
        public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Joins manufacturer, model, device, hardware, board, release, SDK level and fingerprint, then
     * the fixed app version text.
     */
    public static String deviceInfo() {
            String str = Build.MANUFACTURER + ' ' + Build.MODEL + " (" + Build.DEVICE + ", ";
            String str2 = Build.HARDWARE + ", " + Build.BOARD + "), Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT;
            String str3 = Build.FINGERPRINT;
            return str + str2 + "), " + str3 + ", Aerial 1.0.5 (6)";
        }

    /**
     * Oldest line first, each indented two spaces; the lock is held for the whole loop, so log
     * cannot change the deque mid-iteration.
     */
    public static void dump(PrintWriter pw) {
            pw.println("Aerial log (" + deviceInfo() + "):");
            AbstractList abstractList = logLines;
            synchronized(abstractList) {
                Iterator it = abstractList.iterator();
                while (it.hasNext()) {
                    pw.println("  " + it.next());
                }
            }
        }

    /**
     * Returns 0 when the activity service is missing or not an ActivityManager, or when no
     * configuration info is returned; for example reqGlEsVersion 0x30002 shifted right by 16 gives
     * 3.
     */
    public static int glEsMajorVersion(Context context) {
            Object activityManager = context.getSystemService("activity");
            if (!(activityManager instanceof ActivityManager)) {
                activityManager = null;
            }
            ActivityManager activityManager2 = (ActivityManager) activityManager;
            if (activityManager2 == null) {
                return 0;
            }
            ConfigurationInfo deviceConfigurationInfo = activityManager2.getDeviceConfigurationInfo();
            if (deviceConfigurationInfo != null) {
                // The major version sits in the upper 16 bits.
                return deviceConfigurationInfo.reqGlEsVersion >> 16;
            }
            return 0;
        }

    /** The name Kotlin callers log one line by (= log). */
    public static void d(String str) {
        log(str);
    }

    /**
     * Each stored line reads "<date> +<uptime ms> <message>"; for example uptime 12345 and message
     * "hi" give "<date> +12345 hi".
     */
    public static void log(String str) {
            Log.i("AerialDiag", str);
            ArrayDeque reentrantLock = AerialLog.logLines;
            String str2;
            synchronized(reentrantLock) {
                str2 = AerialLog.dateFormat.format(new Date()) + " +" + SystemClock.uptimeMillis() + ' ' + str;
                AerialLog.logLines.addLast(str2);
                // Removes the oldest lines until at most 600 remain.
                while (true) {
                    ArrayDeque abstractCollection = AerialLog.logLines;
                    if (abstractCollection.size() <= 600) {
                        break;
                    }
                    abstractCollection.removeFirst();
                }
            }
            // Read after the lock is released, so the file hand-off to the executor happens
            // outside the lock.
            File file = AerialLog.logFile;
            if (file == null) {
                return;
            }
            ((ExecutorService) AerialLog.logExecutor.getValue()).execute(new ActivityRunnable(file, 4, str2));
        }

    /**
     * Does nothing if a file is already set or the "diag" flag in the "system" preferences is
     * false. Uses the external files directory, or internal storage when getExternalFilesDir
     * returns null.
     */
    public static void initLogFile(Context context) {
            if (AerialLog.logFile == null && context.getSharedPreferences("system", 0).getBoolean("diag", false)) {
                File dir = context.getExternalFilesDir(null);
                if (dir == null) {
                    dir = context.getFilesDir();
                }
                File file = new File(dir, "aerial-diag.log");
                ArrayDeque abstractCollection = AerialLog.logLines;
                Collection list;
                synchronized(abstractCollection) {
                    list = a3.p_2.K0(abstractCollection);
                }
                // Lines logged before the file existed are written first.
                if (!list.isEmpty()) {
                    ((ExecutorService) AerialLog.logExecutor.getValue()).execute(new ActivityRunnable(file, 3, list));
                }
                // Set only after the backlog task is queued, so lines logged from here on are
                // submitted after it.
                AerialLog.logFile = file;
                // Goes through log, so the file path is recorded in memory, logcat and the new
                // file.
                log("log file " + file.getAbsolutePath());
            }
        }

    /**
     * The list is built while the lock is held, so concurrent log calls cannot change the deque
     * mid-read.
     */
    public static List recentLines() {
            ArrayDeque abstractCollection = AerialLog.logLines;
            ArrayDeque reentrantLock = abstractCollection;
            List list;
            synchronized(reentrantLock) {
                list = a3.p_2.H0(600, 
                        a3.p_2.K0(abstractCollection));
            }
            return list;
        }

    /**
     * An explicit "soft_clock" preference always wins. Without one the result is true only for GL
     * ES major version 1 or 2, so 0 (no info) and 3 or higher give false.
     */
    public static boolean isSoftClockEnabled(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("system", 0);
            if (sharedPreferences.contains("soft_clock")) {
                return sharedPreferences.getBoolean("soft_clock", false);
            }
            int iGlEsMajorVersion = AerialLog.glEsMajorVersion(context);
            return 1 <= iGlEsMajorVersion && iGlEsMajorVersion < 3;
        }
}
