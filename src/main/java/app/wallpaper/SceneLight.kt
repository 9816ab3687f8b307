package app.wallpaper

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

/**
 * FilmSupport.lightContent: the clock scene's light layer (SceneState.light, crossfaded by
 * ComposeLambda kind 4): the light image over the whole box, nothing while there is none.
 */
val sceneLightContent: @Composable (ImageBitmap?) -> Unit = { light ->
    if (light != null) {
        Image(light, null, Modifier.fillMaxSize())
    }
}
