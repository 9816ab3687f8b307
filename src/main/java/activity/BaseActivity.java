package activity;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * The back press the activity's back dispatcher falls back to when no callback takes it
 * (MainActivityTask 0): what Activity.onBackPressed does for an activity without an action bar.
 */
public final class BaseActivity {
    private BaseActivity() {
    }

    /** Pops the fragment back stack if it has an entry, else finishes the activity. */
    @SuppressWarnings("deprecation")
    public static void performBack(Activity activity) {
        FragmentManager fragments = activity.getFragmentManager();
        if (!fragments.isStateSaved() && fragments.popBackStackImmediate()) {
            return;
        }
        activity.finishAfterTransition();
    }
}
