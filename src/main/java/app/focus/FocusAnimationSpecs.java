/*
 * Holds two shared composable lambdas created once in the static initializer. listItemContent
 * wraps a ListItemCallback and wallpaperContent wraps a ComposeContent, each inside a
 * ComposableLambdaImpl with its own fixed key.
 */
package app.focus;

import androidx.compose.runtime.internal.ComposableLambda;
import app.settings.ListItemCallback;
import app.wallpaper.ComposeContent;

public abstract class FocusAnimationSpecs {

    public static final ComposableLambda listItemContent;

    public static final ComposableLambda wallpaperContent;

    static {
        ListItemCallback transformSpec = new ListItemCallback(2, (byte) 0);
        listItemContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1443553919, false, transformSpec);
        ComposeContent renderSpec = new ComposeContent(1);
        wallpaperContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-30112847, false, renderSpec);
    }
}
