package util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * One message on its way to its handler. send() delivers it at once when the sender is on the
 * handler's thread, so the change it carries is done before the sender goes on; from another
 * thread it is queued.
 */
public final class MessageHolder {
    public Message message;

    public void send() {
        Message message = this.message;
        this.message = null;
        Handler target = message.getTarget();
        if (Looper.myLooper() == target.getLooper()) {
            target.dispatchMessage(message);
            message.recycle();
        } else {
            message.sendToTarget();
        }
    }
}
