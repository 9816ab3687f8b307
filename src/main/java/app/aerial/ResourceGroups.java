package app.aerial;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** A string resource read inside its own replaceable group (DispatchLambda 3's texts). */
public final class ResourceGroups {
    private ResourceGroups() {
    }

    /** The group is keyed by key; the second composer is the same one, the flag is unused. */
    public static String stringResource(Composer composer, int key, int id, Composer groupComposer, boolean unused) {
        composer.startReplaceableGroup(key);
        String text = StringResources_androidKt.stringResource(id, composer, 0);
        composer.endReplaceableGroup();
        return text;
    }
}
