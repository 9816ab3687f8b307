package app.orchard.tv.guard;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener. While the user has it enabled, the platform lets the app read
 * the active media sessions (MediaSessionTracker) and keeps the app's process bound.
 */
public class RevivalListener extends NotificationListenerService {
}
