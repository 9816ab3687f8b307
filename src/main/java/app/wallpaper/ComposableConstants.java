package app.wallpaper;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableConstants {
    public static final ComposableLambdaImpl ICON_CONTENT;
    public static final ComposableLambdaImpl SUBTITLE_CONTENT;
    public static final ComposableLambdaImpl TITLE_CONTENT;

    static {
        // These integers are the composable lambda keys. Each must stay distinct and stable, so do
        // not reuse or reorder them.
        SUBTITLE_CONTENT = new ComposableLambdaImpl(90477339, false, IconTextContent.SUBTITLE);
        TITLE_CONTENT = new ComposableLambdaImpl(586871634, false, IconTextContent.TITLE);
        ICON_CONTENT = new ComposableLambdaImpl(-884077462, false, IconTextContent.CHEVRON_LEFT);
    }
}
