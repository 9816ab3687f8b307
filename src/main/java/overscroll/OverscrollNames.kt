@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package overscroll

import android.content.Context
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/*
 * The Android glow/stretch overscroll the lazy column makes by default (Compose's
 * AndroidEdgeEffectOverscrollFactory): its configuration read from the composition, and the effect.
 */

/** What the Android overscroll effect is made from; glowColor and drawPadding as Compose's defaults. */
data class GlowConfig(
    val context: Context,
    val density: Density,
    val glowColor: Color = Color(0xff666666),
    val drawPadding: PaddingValues = PaddingValues(),
)

object OverscrollLocals {
    /** The configuration of the composition's context and density. */
    val LOCAL: ProvidableCompositionLocal<GlowConfig?> = compositionLocalWithComputedDefaultOf {
        GlowConfig(LocalContext.currentValue, LocalDensity.currentValue)
    }
}

/** The overscroll effect a lazy list takes. */
typealias GlowEffect = OverscrollEffect

/** Android's edge-effect overscroll (AndroidEdgeEffectOverscrollEffect). */
fun GlowEffect(context: Context, density: Density, glowColor: Color, drawPadding: PaddingValues): OverscrollEffect =
    AndroidEdgeEffectOverscrollEffect(context, density, glowColor, drawPadding)
