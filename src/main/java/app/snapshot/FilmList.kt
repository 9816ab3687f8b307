package app.snapshot

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.wallpaper2.VideoSource

/** The screensaver's film list: the real Compose SnapshotStateList of the films played. */
typealias FilmList = SnapshotStateList<VideoSource>
