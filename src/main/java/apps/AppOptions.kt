package apps

import androidx.compose.ui.geometry.Rect
import app.home.OverlayState

/**
 * The options sheet of the app [appKey], shown at the tile's [bounds]; [folderId] is the folder it
 * was opened in (null on the shelf), where the sheet returns on dismiss.
 */
data class AppOptions(
    val appKey: String,
    val bounds: Rect?,
    @JvmField val folderId: String?,
) : OverlayState
