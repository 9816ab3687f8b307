package app.tv;

import android.content.SharedPreferences;

/**
 * Removes the mouse-filter marker, but only while it still holds the timestamp this task was created with.
 */
public final class MouseFilterReset implements Runnable {
    /**
     * SharedPreferences the marker lives in; run() reads and removes its entries.
     */
    public final SharedPreferences preferences;
    public final long filterAt;

    public MouseFilterReset(SharedPreferences preferences, long filterAt) {
        this.preferences = preferences;
        this.filterAt = filterAt;
    }

    @Override
    public final void run() {
        SharedPreferences preferences = this.preferences;
        // Removes only when the stored time still equals filterAt, so a newer marker written after
        // this task was made stays in place. The boot entry is removed along with it.
        if (preferences.getLong("guard_mouse_filter_at", 0L) == filterAt) {
            preferences.edit().remove("guard_mouse_filter_at").remove("guard_mouse_filter_boot").apply();
        }
    }
}
