/*
 * The constructor creates a latch with count one and posts an ActivityRunnable carrying this
 * object and the context to the main looper. Setup therefore runs on the main thread later, even
 * when the object is built there. The service field is volatile for reads from other threads.
 */
package aerial.mitv;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.video.ActivityRunnable;

import java.util.concurrent.CountDownLatch;

public final class ServiceConnector {

    public final Handler mainHandler;
        public final CountDownLatch readyLatch;
        public volatile Object service;


    public ServiceConnector(Context context) {
            this.readyLatch = new CountDownLatch(1);
            this.mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new ActivityRunnable(this, 5, context));
        }
}
