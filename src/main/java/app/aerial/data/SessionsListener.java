package app.aerial.data;

import kotlin.collections.EmptyList;

import android.media.session.MediaSessionManager;

import java.util.List;

/** Forwards active-session changes to the tracker, treating a null list as empty. */
public final class SessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MediaSessionTracker owner;

    public SessionsListener(MediaSessionTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onActiveSessionsChanged(List it) {
        if (it == null) {
            it = EmptyList.INSTANCE;
        }
        // The tracker never receives a null list from here.
        owner.onSessionsChanged(it);
    }
}
