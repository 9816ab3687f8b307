@file:JvmName("SaveVideoThumb")

package app.video

import android.graphics.Bitmap
import app.aerial.data.AerialTask
import kotlinx.coroutines.CoroutineScope

/** Keeps a frame of the user's video [film] as its poster (AerialTask kind 8). */
fun SaveVideoThumb(film: String, bitmap: Bitmap): suspend CoroutineScope.() -> Any? =
    AerialTask(bitmap, film, 8)
