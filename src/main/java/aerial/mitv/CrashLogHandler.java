package aerial.mitv;

import android.util.Log;

import java.io.File;
import java.util.Date;

/**
 * An UncaughtExceptionHandler that logs the crash, appends it to the diagnostic log file when
 * one is active, then hands the crash to the previously installed handler. The file is written
 * synchronously so the entry is on disk before the process dies.
 */
public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    public CrashLogHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(Thread th, Throwable ex) {
            File file = AerialLog.logFile;
            String str;
            // SimpleDateFormat is not thread-safe, and AerialLog.log formats while holding this
            // same lock.
            synchronized (AerialLog.logLines) {
                str = AerialLog.dateFormat.format(new Date());
            }
            String name = th.getName();
            String stackTraceString = Log.getStackTraceString(ex);
            String str2 = str + " crash on " + name + ": " + stackTraceString;
            Log.e("AerialDiag", str2);
            if (file != null) {
                try {
                    l3.k_2.b0(file, str2 + "\n");
                } catch (Throwable th2) {
                    P.f_2.t(th2);
                }
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.delegate;
            // With no previous handler, only the logcat and file entries are made.
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(th, ex);
            }
        }
}
