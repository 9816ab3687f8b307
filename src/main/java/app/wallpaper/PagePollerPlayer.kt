package app.wallpaper

import androidx.media3.common.BasePlayer
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/** The page poller's player reads, under its names, handed on to the real Media3 members. */
internal fun BasePlayer.isReady(): Boolean = isPlaying

internal fun BasePlayer.currentItem(): MediaItem? = currentMediaItem

/** The playing item's key: its media id. */
internal val MediaItem.key: String?
    get() = mediaId

internal fun ExoPlayer.positionMs(): Long = currentPosition
