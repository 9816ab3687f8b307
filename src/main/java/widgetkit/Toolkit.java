package widgetkit;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function1;

/**
 * Compose foundation/UI functions under the names j1/ComposeHelpersKt.kt calls (a static facade:
 * each member hands on to the real function).
 */
public final class Toolkit {
    private Toolkit() {
    }

    /** stringResource(id) */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** BasicText's check of its line limits (minLines 1). */
    public static void validateMaxLines(int maxLines) {
        if (maxLines <= 0) {
            throw new IllegalArgumentException("both minLines 1 and maxLines " + maxLines + " must be greater than zero");
        }
    }

    /**
     * The list under LazyColumn: the real LazyColumn (not reversed). The callers' changed bits are
     * laid out for the inner list's parameter order, so they are not handed on (0: compare all).
     */
    public static void lazyList(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            Alignment.Horizontal horizontalAlignment, Arrangement.Vertical verticalArrangement, Function1 content,
            Composer composer, int changed, int changed1) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer, 0, 0);
    }
}
