package app.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Draws the captured content (DispatchLambda 9, Compose's merged code the app never builds). */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    public static void applyScroll(ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, changed);
    }
}
