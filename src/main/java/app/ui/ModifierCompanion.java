package app.ui;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion) under the name these callers use. */
public final class ModifierCompanion {
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
    public static final Modifier.Companion instance = Modifier.Companion;

    private ModifierCompanion() {
    }
}
