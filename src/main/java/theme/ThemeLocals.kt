package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition locals HomeScreenKt reads. */
object ThemeLocals {
    /**
     * Whether the home screen should keep its animations to a minimum. Nothing in the first commit
     * provides it, so the default (full motion) is what the home screen sees.
     */
    @JvmField
    val LocalReducedMotion: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
