package app.launcher;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Collections;
import java.util.Map;

/**
 * The names the user gave apps, by package. MainActivity fills them from the "app_names" JSON of
 * the "settings" preferences at start; a rename (AerialTask kind 7) replaces the map and writes it
 * back.
 */
public final class AppNames {
    /** The application context, set once at start. */
    public static Context app;

    public static final MutableState<Map<String, String>> names =
            SnapshotStateKt.mutableStateOf(Collections.emptyMap(), SnapshotStateKt.structuralEqualityPolicy());

    private AppNames() {
    }

    /** The same map under the phone page's name (PhoneWebHandler). */
    public static final MutableState<Map<String, String>> customNames = names;
}
