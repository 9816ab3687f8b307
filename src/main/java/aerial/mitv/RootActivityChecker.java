/*
 * Reports whether the package manager can resolve the fixed RootActivity component, answering
 * false when that lookup fails.
 */
package aerial.mitv;

import android.content.ComponentName;
import android.content.Context;
import kotlin.Result.Failure;

public abstract class RootActivityChecker {
    public static final ComponentName ROOT_ACTIVITY = new ComponentName("com.whaley.tv.tvplayer.ui", "com.whaley.tv.tvplayer.ui.RootActivity");

    public static boolean isRootActivityAvailable(Context context) {
        Object activityInfo;
        try {
            // getActivityInfo throws NameNotFoundException for a component that is not installed;
            // the catch turns any throw into a stored value, which the return checks.
            activityInfo = context.getPackageManager().getActivityInfo(ROOT_ACTIVITY, 0);
        } catch (Throwable th) {
            activityInfo = P.f_2.t(th);
        }
        return !(activityInfo instanceof Failure);
    }
}
