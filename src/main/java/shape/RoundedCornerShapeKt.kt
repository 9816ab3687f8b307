package shape

import androidx.compose.foundation.shape.RoundedCornerShape

/** Shapes under the names these callers use. */
object RoundedCornerShapeKt {
    @JvmField
    val CircleShape: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape
}
