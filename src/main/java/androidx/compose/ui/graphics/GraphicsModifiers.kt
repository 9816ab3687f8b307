package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** graphicsLayer with only shape and clip set (mask 518143): Modifier.clip(shape). See a_2. */
object GraphicsModifiers {
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, shape: Shape, mask: Int): Modifier = a_2.b(modifier, shape, mask)
}
