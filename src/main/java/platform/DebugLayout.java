package platform;

import java.lang.reflect.Method;

/**
 * The layout-bounds debug switch (system property debug.layout) that Compose's merged branch in
 * CecTask 7 reads; the app never builds that branch.
 */
public final class DebugLayout {
    private DebugLayout() {
    }

    public static boolean isShowingLayoutBounds() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) get.invoke(null, "debug.layout", false);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
