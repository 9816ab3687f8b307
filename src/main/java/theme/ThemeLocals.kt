package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import ui.FontVariations

/** The composition locals HomeScreenKt reads. */
object ThemeLocals {
    /**
     * Whether the home screen should keep its animations to a minimum: the root's flag
     * (FontVariations.fontSettings, which MainActivity's HomeScreen(this, noAnimations) provides
     * and the tiles read), under the name HomeScreenKt reads it by.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val LocalReducedMotion: ProvidableCompositionLocal<Boolean> = FontVariations.fontSettings as ProvidableCompositionLocal<Boolean>
}
