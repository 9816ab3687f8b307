/*
 * Shared composable lambdas, each wrapping one IconTextContent kind under a fixed group key, so
 * callers reuse a single instance rather than building one on each composition. The first
 * constructor argument is that key, and false marks each lambda as not tracked. Kinds 0 to 2 come
 * from IconTextContent's static instances; kinds 3 to 5 are built inline.
 */
package app.wallpaper;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableConstants {
    public static final ComposableLambdaImpl ICON_CONTENT;
    public static final ComposableLambdaImpl SUBTITLE_CONTENT;
    public static final ComposableLambdaImpl TITLE_CONTENT;
    // The PIN pad's erase key and its two input-mode choices (digits, arrows).
    public static final ComposableLambdaImpl backspaceContent = new ComposableLambdaImpl(-1290470542, false, new IconTextContent(3));
    public static final ComposableLambdaImpl firstModeContent = new ComposableLambdaImpl(1528853110, false, new IconTextContent(4));
    public static final ComposableLambdaImpl secondModeContent = new ComposableLambdaImpl(-1806346271, false, new IconTextContent(5));

    static {
        // Reading IconTextContent's static fields loads that class and runs its static block
        // first, so these fields are non-null when wrapped.
        SUBTITLE_CONTENT = new ComposableLambdaImpl(90477339, false, IconTextContent.SUBTITLE);
        TITLE_CONTENT = new ComposableLambdaImpl(586871634, false, IconTextContent.TITLE);
        ICON_CONTENT = new ComposableLambdaImpl(-884077462, false, IconTextContent.CHEVRON_LEFT);
    }
}
