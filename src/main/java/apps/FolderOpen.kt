package apps

import app.home.OverlayState

/** The home's focus is in the open folder [folderId]. */
data class FolderOpen(val folderId: String?) : OverlayState
