package W0;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

/** R8 name of an API-33 helper class (Api33Impl): the members the callers use. */
public final class e_2 {
    private e_2() {
    }

    /** activity.getOnBackInvokedDispatcher(). */
    public static OnBackInvokedDispatcher c(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
