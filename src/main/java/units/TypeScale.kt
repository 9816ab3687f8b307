@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package units

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Text sizes (sp) and letter spacings (em) as packed TextUnit Longs. */
object TypeScale {
    @JvmStatic
    fun size(sp: Int): Long = sp.sp.packedValue

    @JvmStatic
    fun spacing(em: Double): Long = em.em.packedValue
}
