package textcompat

import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.RequiresApi

/** Paint.getTextBounds over a CharSequence (API 29) under j1/ComposeHelpersKt.kt's name. */
object PaintBounds {
    @RequiresApi(29)
    fun textBounds(paint: Paint, text: CharSequence, start: Int, end: Int, rect: Rect) =
        paint.getTextBounds(text, start, end, rect)
}
