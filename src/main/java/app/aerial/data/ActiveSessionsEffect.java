/*
 * Serves as the body of a DisposableEffect that, when enabled, subscribes a MediaSessionTracker to
 * changes in the active media sessions and seeds it with the sessions already active. The tracker
 * supplies the listener component, the session manager, the change listener and the main-thread
 * handler, and it receives the updates. The effect returns a DisposeAction built on the same
 * tracker whether or not the enabled flag is set.
 */
package app.aerial.data;

import androidx.compose.runtime.DisposableEffectScope;
import checks.Intrinsics;

import android.content.ComponentName;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import java.util.List;

import functions.Function1;

public final class ActiveSessionsEffect implements Function1 {
    public final boolean $enabled;
    public final MediaSessionTracker $sessionState;

    public ActiveSessionsEffect(boolean enabled, MediaSessionTracker mediaSessionTracker) {
        this.$enabled = enabled;
        this.$sessionState = mediaSessionTracker;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        MediaSessionTracker mediaSessionTracker;
        DisposableEffectScope effectScope = (DisposableEffectScope) obj;
        Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
        boolean enabled = this.$enabled;
        mediaSessionTracker = this.$sessionState;
        if (enabled) {
            final ComponentName componentName = mediaSessionTracker.listenerComponent;
            final MediaSessionManager mediaSessionManager = mediaSessionTracker.sessionManager;
            try {
                // Registering before reading the current list means a change that lands between
                // the two calls still reaches the listener.
                mediaSessionManager.addOnActiveSessionsChangedListener(mediaSessionTracker.sessionsChangedListener, componentName, mediaSessionTracker.mainHandler);
                mediaSessionTracker.activeState.setValue(Boolean.TRUE);
                final List<MediaController> activeSessions = mediaSessionManager.getActiveSessions(componentName);
                Intrinsics.checkNotNullExpressionValue(activeSessions, "getActiveSessions(...)");
                mediaSessionTracker.onSessionsChanged(activeSessions);
            } catch (SecurityException unused) {
                mediaSessionTracker.release();
            }
        }
        return new DisposeAction(0, mediaSessionTracker);
    }
}
