package app.compose.support;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * The Compose calls AppMenus makes under this name (ComposeHelpers.kt in this package is another,
 * unbuilt file; if it ever builds, its facade needs another JVM name or these members).
 */
public final class ComposeHelpersKt {
    private ComposeHelpersKt() {
    }

    /** rememberScrollState(): the action menu's scroll state (MenuContentLambda scrolls its panel with it). */
    public static ScrollState rememberNode(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Canvas(modifier, onDraw) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
