package app.restriction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PIN (hash, lock) and the boot target, kept in the "settings" preferences. */
@RunWith(RobolectricTestRunner.class)
public class PinAndSettingsTest {
    @Test
    public void pinIsHashedAndLocksUntilUnlocked() {
        Application app = RuntimeEnvironment.getApplication();
        // initialize runs once per process; each test has a fresh application.
        AppSettings.initialized = false;
        AppSettings.initialize(app);
        assertFalse(AppSettings.isPinLocked());

        AppSettings.setPin("1234", true);
        SharedPreferences prefs = app.getSharedPreferences("settings", 0);
        String stored = prefs.getString("pin_hash", null);
        assertEquals(AppSettings.hashPin("1234"), stored);
        assertEquals(64, stored.length());
        assertFalse(stored.contains("1234"));
        assertTrue(prefs.getBoolean("pin_arrows", false));
        assertTrue(AppSettings.isPinLocked());

        // Within the unlock window the lock is lifted.
        AppSettings.pinLockUntil = SystemClock.elapsedRealtime() + 60000L;
        assertFalse(AppSettings.isPinLocked());

        AppSettings.setPin(null, true);
        assertNull(prefs.getString("pin_hash", null));
        assertFalse(AppSettings.isPinLocked());
    }

    @Test
    public void oneBootTargetAtATime() {
        Application app = RuntimeEnvironment.getApplication();
        // initialize runs once per process; each test has a fresh application.
        AppSettings.initialized = false;
        AppSettings.initialize(app);
        AppSettings.setBootApp("com.example.tv");
        AppSettings.setBootSource("hdmi1");
        SharedPreferences prefs = app.getSharedPreferences("settings", 0);
        assertNull(AppSettings.getBootApp());
        assertEquals("hdmi1", AppSettings.getBootSource());
        assertNull(prefs.getString("boot_app", null));
        assertEquals("hdmi1", prefs.getString("boot_source", null));
    }
}
