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

/** The PIN (hash, lock), the boot target and older settings, kept in the "settings" preferences; kids mode kept across a restart. */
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

    /** Settings an older version kept: its on/off sound flag becomes a sound kind, and values no longer offered give the defaults. */
    @Test
    public void olderSettingsComeBackInTheirCurrentForms() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("ui_sounds", false).putInt("home_columns", 8).putInt("photo_minutes", 30).commit();
        AppSettings.initialized = false;
        AppSettings.initialize(app);
        assertEquals(SoundKind.Off, AppSettings.uiSoundsKind.getValue());
        assertEquals(5, AppSettings.homeColumns.getIntValue());
        assertEquals(1440, AppSettings.photoMinutes.getIntValue());
        // The flag on: the TV's own sound setting decides, and with it off Aerial plays its own sounds.
        prefs.edit().putBoolean("ui_sounds", true).commit();
        android.provider.Settings.System.putInt(app.getContentResolver(), "sound_effects_enabled", 0);
        AppSettings.initialized = false;
        AppSettings.initialize(app);
        assertEquals(SoundKind.Aerial, AppSettings.uiSoundsKind.getValue());
    }

    /** Kids mode, its chosen apps, its rules, its block switch and the day's use come back at the next start: a restart does not end it. */
    @Test
    public void kidsModeComesBackAfterARestart() {
        Application app = RuntimeEnvironment.getApplication();
        KidsRestrictions.initialized = false;
        KidsRestrictions.init(app);
        KidsRestrictions.setAllowed(java.util.Arrays.asList("com.example.video", "input:hdmi1"));
        RestrictedRules rules = new RestrictedRules(45, 90, 420, 1260, 30, 10);
        KidsRestrictions.setRules(rules);
        KidsRestrictions.setEnabled(true);
        KidsRestrictions.setBlockOthers(false);
        KidsRestrictions.saveUsage(new KidsUsage(600000L, 60000L, 0L, 0L));
        // The next process starts with nothing in memory, and the lock (not kept) off.
        KidsRestrictions.enabled.setValue(false);
        KidsRestrictions.locked.setValue(false);
        KidsRestrictions.allowed.setValue(java.util.Collections.emptyList());
        KidsRestrictions.rules.setValue(new RestrictedRules());
        KidsRestrictions.usage.setValue(new KidsUsage(0L, 0L, 0L, 0L));
        KidsRestrictions.blockOthers.setValue(true);
        KidsRestrictions.initialized = false;
        KidsRestrictions.init(app);
        assertTrue(KidsRestrictions.isActive());
        assertEquals(java.util.Arrays.asList("com.example.video", "input:hdmi1"), KidsRestrictions.getAllowed());
        assertEquals(rules, KidsRestrictions.getRules());
        assertEquals(new KidsUsage(600000L, 60000L, 0L, 0L), KidsRestrictions.getUsage());
        assertFalse(KidsRestrictions.getBlockOthers());
    }
}
