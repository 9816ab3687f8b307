package ui;

import android.content.Context;

import j1.ComposeHelpersKt;

/** Activity helpers under the name MainActivityTask calls. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * The system dream did not show (MainActivityTask 1): the failure is recorded
     * (recordDreamFailure), so the dream is not tried again and Aerial's own screensaver shows.
     */
    public static void prepare(Context context) {
        ComposeHelpersKt.recordDreamFailure(context);
    }
}
