/*
 * Checks that CrashLogHandler writes an uncaught exception to AerialLog's file and also passes the
 * same throwable on to the handler it wraps.
 */
package aerial.mitv;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Crash log: a crash lands in the diagnostic log file before the previous handler gets it. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogHandlerTest {
    @Test
    public void crashIsAppendedThenHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The diag flag is committed before initLogFile runs, so the log setup sees it switched
        // on.
        app.getSharedPreferences("system", 0).edit().putBoolean("diag", true).commit();
        AerialLog.initLogFile(app);
        File file = AerialLog.logFile;
        // A one-slot array lets the wrapped handler's lambda record the throwable it receives.
        final Throwable[] handedOn = new Throwable[1];
        CrashLogHandler handler = new CrashLogHandler((thread, error) -> handedOn[0] = error);

        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(new Thread("worker"), crash);

        // assertSame proves the very object was passed on, not a copy or wrapper.
        assertSame(crash, handedOn[0]);
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The logged line names the thread, the exception class and its message.
        assertTrue(text.contains("crash on worker: java.lang.IllegalStateException: boom"));
    }
}
