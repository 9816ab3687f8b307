/*
 * Holds three Android-specific Compose text savers as static fields, each fetched once, when the
 * class loads, from Savers_androidKt's public getSaver overload for its type's companion.
 */
package v0;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.TextMotion;

/** The Android text savers (androidx.compose.ui.text.Savers_androidKt) under their R8 name. */
public final class C_2 {
    /**
     * Only the static fields are used; no instance is made.
     */
    private C_2() {
    }

    /** PlatformParagraphStyle */
    public static final Saver a_3 = Savers_androidKt.getSaver(PlatformParagraphStyle.Companion);
    /** LineBreak */
    public static final Saver b = Savers_androidKt.getSaver(LineBreak.Companion);
    /** TextMotion */
    public static final Saver c = Savers_androidKt.getSaver(TextMotion.Companion);
}
