package playback

/** The player DeferredAction kind 4 steps through (previous/next, re-prepare when idle): Media3's Player. */
typealias CecMonitorPlayer = androidx.media3.common.Player
