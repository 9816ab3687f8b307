package T

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** The blend-mode colour filter the callers build: ColorFilter.tint(color, blendMode). */
object o_2 {
    /** Blend mode numbers follow BlendMode (5 is SrcIn). */
    @JvmStatic
    fun box(blendMode: Int, color: Long): ColorFilter {
        val mode = BlendMode.SrcIn.let { srcIn ->
            listOf(
                BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, srcIn,
                BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop,
                BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate,
            ).getOrElse(blendMode) { srcIn }
        }
        return ColorFilter.tint(Color(color.toULong()), mode)
    }
}
