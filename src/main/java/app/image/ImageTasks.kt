@file:JvmName("ImageTasks")

package app.image

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import app.focus.FileCoroutine
import java.io.InputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope

/*
 * The wallpaper controller's image steps under the names it calls them by; FileCoroutine holds
 * their bodies.
 */

/** Copies a sent photo into the photo folder and gives its "photo:" id (FileCoroutine 2). */
fun ImportPhoto(stream: InputStream): suspend CoroutineScope.() -> String? =
    { runTask(FileCoroutine(stream, null, 2)) as String? }

/** A stored frame, or null when the file is missing or unreadable (FileCoroutine 3). */
fun LoadFrame(file: File): suspend CoroutineScope.() -> Bitmap? =
    { runTask(FileCoroutine(file, null, 3)) as Bitmap? }

/** The backdrop made again from the frost layer (FileCoroutine 4). */
fun BackdropFromFrost(frost: ImageBitmap): suspend CoroutineScope.() -> Bitmap =
    { runTask(FileCoroutine(frost, null, 4)) as Bitmap }

@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.runTask(task: Any): Any? =
    (task as suspend CoroutineScope.() -> Any?).invoke(this)
