@file:JvmName("HomeOverlaysKt")

package app.wallpaper

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A still wallpaper over the backdrop, read from [url] (a file path or file: url), shown while
 * [visible] and fading out as the ambient layer comes in ([ambientProgress] 0..1).
 */
@Composable
fun WallpaperImage(url: String, visible: Boolean, ambientProgress: Animatable<Float, AnimationVector1D>) {
    val image by produceState<ImageBitmap?>(null, url) {
        value = withContext(Dispatchers.IO) {
            runCatching { BitmapFactory.decodeFile(url.removePrefix("file://"))?.asImageBitmap() }.getOrNull()
        }
    }
    val bitmap = image ?: return
    if (!visible) return
    Image(
        bitmap, null,
        Modifier.fillMaxSize().graphicsLayer { alpha = 1f - ambientProgress.value },
        contentScale = ContentScale.Crop,
    )
}

/**
 * The hint shown at the bottom while an app is being moved (HomeScreenKt's AnimatedVisibility
 * content). No text or icon for it exists anywhere in the code or resources, so it draws nothing.
 */
@JvmField
val HintContent: @Composable AnimatedVisibilityScope.() -> Unit = {}
