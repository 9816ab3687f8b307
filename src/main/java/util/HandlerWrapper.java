package util;

import android.os.Handler;

/** A Handler as the film player's internal side is reached through (Media3's HandlerWrapper). */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /** A fresh holder for one message to send. */
    public static MessageHolder obtainMessageHolder() {
        return new MessageHolder();
    }
}
