/*
 * Watches the media sessions the system reports for the listener component and publishes the one
 * that should be shown as an observable Track. init registers the sessions-changed listener, then
 * handles the current list. onSessionsChanged matches the per-token callback registrations in
 * controllerCallbacks to the new list and registers a SessionCallback for each new controller on
 * the main handler. Every callback leads to updateNowPlaying, which picks a controller and
 * rebuilds nowPlaying. release undoes the registrations and clears all state, and isActive makes
 * onSessionsChanged ignore any call that arrives after release.
 */
package app.aerial.data

import app.orchard.tv.guard.RevivalListener
import android.content.ComponentName
import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class MediaSessionTracker(context: Context) {
    @JvmField val sessionManager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
    /**
     * getActiveSessions and the sessions-changed listener take this component, so they only work
     * when it is an enabled notification listener.
     */
    @JvmField val listenerComponent = ComponentName(context, RevivalListener::class.java)
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Stores each controller with the exact callback instance registered on it, so that this same
     * pair can be unregistered later.
     */
    @JvmField val controllerCallbacks = mutableMapOf<MediaSession.Token, Pair<MediaController, SessionCallback>>()
    /**
     * Tokens in the order the system reported them; selection takes the first match in this order,
     * so earlier sessions win ties.
     */
    @JvmField var sessionTokens = listOf<MediaSession.Token>()

    /**
     * The last selected controller, read back by the selection to keep it through transitional
     * states and by SessionCallback to filter state changes.
     */
    @JvmField var currentController: MediaController? = null

    // ── Public state (observable) ────────────────────────────────
    var nowPlaying by mutableStateOf<Track?>(null)
        private set

    /**
     * The raw State is exposed so callers can observe it directly, while the delegate below keeps
     * writes private.
     */
    @JvmField val activeState = mutableStateOf(false)
    var isActive by activeState
        private set

    fun init() {
        // Set before anything else, because the onSessionsChanged call below returns early while
        // isActive is false.
        isActive = true
        sessionManager.addOnActiveSessionsChangedListener(sessionsChangedListener, listenerComponent)
        // The listener is added before the list is fetched, so a change that happens between the
        // two steps is not missed.
        onSessionsChanged(sessionManager.getActiveSessions(listenerComponent))
    }

    fun release() {
        sessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener)
        controllerCallbacks.values.forEach { (controller, callback) ->
            controller.unregisterCallback(callback)
        }
        controllerCallbacks.clear()
        sessionTokens = emptyList()
        currentController = null
        nowPlaying = null
        isActive = false
    }

    // ── Session change handling ──────────────────────────────────

    fun onSessionsChanged(controllers: List<MediaController>) {
        if (!isActive) return
        sessionTokens = controllers.map { it.sessionToken }

        // Unregister controllers whose sessions are no longer active.
        controllerCallbacks.keys.filter { it !in sessionTokens }.forEach { token ->
            controllerCallbacks.remove(token)?.apply { first.unregisterCallback(second) }
        }

        // Register for new controllers — receive callbacks on the main thread.
        controllers.forEach { controller ->
            val token = controller.sessionToken
            // A controller that is already tracked keeps its original callback, so it is never
            // registered twice.
            if (token !in controllerCallbacks) {
                val callback = SessionCallback(token)
                controllerCallbacks[token] = Pair(controller, callback)
                controller.registerCallback(callback, mainHandler)
            }
        }

        // Selection runs even when no controllers changed, because the reported order may have
        // changed.
        updateNowPlaying()
    }

    fun updateNowPlaying() {
        // Snapshot controllers matching current tokens.
        val candidateControllers = sessionTokens.mapNotNull { controllerCallbacks[it]?.first }

        // Prefer a playing controller, then the current one while it is in a transitional state, then a paused one.
        currentController = candidateControllers.firstOrNull { it.playbackState?.state == PlaybackState.STATE_PLAYING }
            ?: candidateControllers.firstOrNull { controller ->
                controller.sessionToken == currentController?.sessionToken &&
                    controller.playbackState?.state in TRANSITIONAL_PLAYBACK_STATES
            }
            ?: candidateControllers.firstOrNull { it.playbackState?.state == PlaybackState.STATE_PAUSED }

        // With no controller selected, nowPlaying becomes null; otherwise it is rebuilt from the
        // current metadata and playback state.
        nowPlaying = currentController?.let { c ->
            val metadata = c.metadata
            val title = metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
                ?: metadata?.getDescription()?.title?.toString()
            // Blank and duplicate parts are dropped, e.g. artist "X" and album "X" give "X", while
            // artist "X" and album "Y" give "X · Y".
            val subtitle = listOfNotNull(
                metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST),
                metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM)
            ).filterNot(String::isBlank).distinct().joinToString(" · ")
            // A recycled bitmap cannot be drawn, so it is treated as missing artwork.
            val artwork = metadata?.description?.iconBitmap?.takeUnless { it.isRecycled }
            // content:// and android.resource:// artwork URIs pass as they are; http(s) ones are kept only
            // for the NetEase Cloud Music TV app's music.126.net hosts, rewritten to https.
            val artworkUri = metadata?.description?.iconUri?.let { uri ->
                when (uri.scheme) {
                    "http", "https", "content", "android.resource" -> uri
                    else -> null
                }?.let { allowed ->
                    if (allowed.scheme == "http" || allowed.scheme == "https") {
                        val host = allowed.host?.lowercase()
                        // An http(s) URI is kept only when the session's package matches, the
                        // lowercased host has the accepted suffix, and there is no user info and
                        // no explicit port (port -1).
                        if (c.packageName == "com.netease.cloudmusic.tv" &&
                            host?.endsWith(".music.126.net") == true &&
                            allowed.userInfo == null &&
                            allowed.port == -1
                        ) {
                            allowed.buildUpon().scheme("https").build()
                        } else {
                            null
                        }
                    } else {
                        allowed
                    }
                }
            }
            // With no playback state, isPlaying is false and actions is 0, so no transport action
            // is reported as supported.
            Track(
                title,
                subtitle,
                artwork,
                artworkUri,
                c.playbackState?.state == PlaybackState.STATE_PLAYING,
                c.playbackState?.actions ?: 0L,
            )
        }
    }

    // ── Callbacks ────────────────────────────────────────────────

    inner class SessionCallback(
        private val token: MediaSession.Token
    ) : MediaController.Callback() {
        /**
         * For example, while session A is current, a PAUSED update from session B is ignored, but
         * a PLAYING update from B reruns the selection.
         */
        override fun onPlaybackStateChanged(state: PlaybackState?) {
            // State changes rerun selection when nothing is current, for the current session, or
            // when another session starts playing; metadata changes from any session do.
            if (currentController != null && token != currentController?.sessionToken &&
                state?.state != PlaybackState.STATE_PLAYING
            ) return
            updateNowPlaying()
        }

        override fun onMetadataChanged(metadata: MediaMetadata?) { updateNowPlaying() }

        /**
         * The token is dropped right away, so a destroyed session cannot be picked again before
         * the system sends its next sessions-changed update.
         */
        override fun onSessionDestroyed() {
            token.let {
                val removed = controllerCallbacks.remove(it)
                removed?.apply { first.unregisterCallback(second) }
                sessionTokens = sessionTokens.filter { t -> t != it }
            }
            updateNowPlaying()
        }
    }

    private companion object {
        /**
         * While the current session is in one of these states, it stays selected even though it is
         * not playing, so a short buffer or skip does not switch over to another paused session.
         */
        val TRANSITIONAL_PLAYBACK_STATES = setOf(
            PlaybackState.STATE_BUFFERING,
            PlaybackState.STATE_CONNECTING,
            PlaybackState.STATE_SKIPPING_TO_NEXT,
            PlaybackState.STATE_SKIPPING_TO_PREVIOUS,
            PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM,
        )
    }

    /**
     * Initialized during construction, so it exists before init registers it; a null list from the
     * system is handled as no sessions.
     */
    @JvmField val sessionsChangedListener = MediaSessionManager.OnActiveSessionsChangedListener { list ->
        onSessionsChanged(list ?: emptyList())
    }

}
