package basictext;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.Composer;

/** TextLinkScope.LinksComposables() with its composer (the JVM form Kotlin callers cannot name). */
public final class LinkComposables {
    private LinkComposables() {
    }

    public static void draw(TextLinkScope scope, Composer composer, int changed) {
        scope.LinksComposables(composer, changed);
    }
}
