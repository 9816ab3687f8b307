/*
 * Records in the "system" shared preferences when the app was last opened and when the screen last
 * went off, so callers can tell whether an open starts a new power-on session. Each record stores
 * elapsedRealtime at the event, the wall-clock boot time (currentTimeMillis minus elapsedRealtime)
 * and the boot id, and isSameBoot decides whether a stored record belongs to the current boot.
 * claimOpen asks isSessionRestored and, on true, overwrites the open record; recordScreenOff
 * writes the record that wasScreenOffAfterOpen compares against it.
 */
package aerial.mitv;

import app.aerial.StateFactory;
import app.orchard.tv.guard.HomeGuardService;
import emoji.EmojiProcessor;
import kotlin.Lazy;
import prefs.SharedPrefs;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.SystemClock;

public abstract class BootState {
    public static final Lazy bootIdLazy = EmojiProcessor.lazy(new StateFactory(1));

    public static final String getBootId() {
        return (String) bootIdLazy.getValue();
    }

    // Same boot if the boot ids match; otherwise the stored boot time must be within two minutes of the current one.
    public static final boolean isSameBoot(long j, long j2, String str) {
        // The id comparison applies only when both the stored and the current id are non-null; if
        // either is null, the time test below decides.
        String bootId = getBootId();
        if (str != null && bootId != null) {
            return str.equals(bootId);
        }
        // Example: a stored boot time of 1,000,000 ms against a current 1,050,000 ms differs by
        // 50,000, under 120,000, so it passes; a stored elapsed time above the current
        // elapsedRealtime fails.
        return j2 > 0 && 0 <= j && j <= SystemClock.elapsedRealtime() && Math.abs(j2 - (System.currentTimeMillis() - SystemClock.elapsedRealtime())) < 120000;
    }

    /**
     * True only when an open was recorded this boot and fewer than j ms of elapsedRealtime have
     * passed since; a missing record reads as -1 and fails.
     */
    public static final boolean isOpenedWithin(HomeGuardService homeGuardService, long j) {
        SharedPreferences sharedPreferences = homeGuardService.getSharedPreferences("system", 0);
        long j2 = sharedPreferences.getLong("boot_open_elapsed", -1L);
        return j2 >= 0 && isSameBoot(j2, sharedPreferences.getLong("boot_open_boot", 0L), sharedPreferences.getString("boot_open_boot_id", null)) && SystemClock.elapsedRealtime() - j2 < j;
    }

    public static final boolean isSessionRestored(ContextWrapper contextWrapper) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("system", 0);
        long j = sharedPreferences.getLong("boot_open_elapsed", -1L);
        if (j < 0 || !isSameBoot(j, sharedPreferences.getLong("boot_open_boot", 0L), sharedPreferences.getString("boot_open_boot_id", null))) {
            return true;
        }
        // This value is elapsedRealtime minus uptimeMillis at the open, i.e. deep-sleep time so
        // far. Example: 5,000 then and 40,000 now gives 35,000 > 30,000, so true. A missing value
        // (-1) leaves only the screen-off check.
        long j2 = sharedPreferences.getLong("boot_open_asleep", -1L);
        long elapsedRealtime = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis();
        return (0 <= j2 && elapsedRealtime - j2 > 30000) || wasScreenOffAfterOpen(sharedPreferences);
    }

    public static final void recordScreenOff(Context context) {
        SharedPreferences.Editor edit = SharedPrefs.edit(context, "system", 0, "getSharedPreferences(...)");
        edit.putLong("screen_off_elapsed", SystemClock.elapsedRealtime()).putLong("screen_off_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime()).putString("screen_off_boot_id", getBootId());
        edit.commit();
    }

    public static final boolean wasScreenOffAfterOpen(SharedPreferences sharedPreferences) {
        long j = sharedPreferences.getLong("boot_open_elapsed", -1L);
        if (j >= 0 && isSameBoot(j, sharedPreferences.getLong("boot_open_boot", 0L), sharedPreferences.getString("boot_open_boot_id", null))) {
            long j2 = sharedPreferences.getLong("screen_off_elapsed", -1L);
            if (0 <= j2 && isSameBoot(j2, sharedPreferences.getLong("screen_off_boot", 0L), sharedPreferences.getString("screen_off_boot_id", null)) && j2 > j) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the first open of a power-on session through: true (and the open is recorded) when no
     * open was recorded this boot, or the TV slept or its screen went off since the last one.
     */
    public static final boolean claimOpen(ContextWrapper contextWrapper) {
        if (!isSessionRestored(contextWrapper)) {
            return false;
        }
        SharedPreferences.Editor edit = contextWrapper.getSharedPreferences("system", 0).edit();
        edit.putLong("boot_open_elapsed", SystemClock.elapsedRealtime()).putLong("boot_open_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime()).putString("boot_open_boot_id", getBootId()).putLong("boot_open_asleep", SystemClock.elapsedRealtime() - SystemClock.uptimeMillis());
        edit.commit();
        return true;
    }

    /** MainActivity's names for getBootId and wasScreenOffAfterOpen. */
    public static final String bootId() {
        return getBootId();
    }

    public static final boolean isColdWake(SharedPreferences sharedPreferences) {
        return wasScreenOffAfterOpen(sharedPreferences);
    }
}
