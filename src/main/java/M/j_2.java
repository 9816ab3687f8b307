package M;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion) under the name the callers use. */
public final class j_2 {
    public static final Modifier.Companion a = Modifier.Companion;

    private j_2() {
    }
}
