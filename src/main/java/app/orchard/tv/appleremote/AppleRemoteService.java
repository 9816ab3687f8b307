/*
 * Runs the Apple Remote receiver as a foreground service whose work runs on its own handler
 * thread. onStartCommand goes to the foreground first. For DISABLE it then resets the identity and
 * stops. For any other action it posts a ServiceTask to the worker, with 1 for RESTART and 0
 * otherwise. On that thread, the static start task loads the identity, stores a device id once and
 * sets the PIN while unpaired, and restart resets first.
 */
package app.orchard.tv.appleremote;

import aerial.mitv.AerialLog;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import apple.remote.AppleRemoteIdentity;
import apple.remote.ServiceTask;

/**
 * The Apple Remote receiver as a foreground service. START brings the receiver up with the stored
 * identity (server id, signing seed) and, until paired, a fresh PIN; RESTART does it again after
 * the identity changed; DISABLE takes it down.
 */
public final class AppleRemoteService extends Service {
    public static final String ACTION_START = "app.orchard.tv.appleremote.START";
    public static final String ACTION_RESTART = "app.orchard.tv.appleremote.RESTART";
    public static final String ACTION_DISABLE = "app.orchard.tv.appleremote.DISABLE";
    /**
     * The same string names the preferences file that runStartReceiverTask reads.
     */
    private static final String CHANNEL = "apple_remote";

    private HandlerThread thread;
    /**
     * Created in onCreate, which runs before onStartCommand. Posted tasks run one at a time, in
     * order, on the AppleRemote thread.
     */
    public Handler worker;
    /** The PIN shown until the first pairing; null once paired. */
    public volatile String pin;

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("AppleRemote");
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, DISABLE included, so the notification is up before either branch.
        goForeground();
        // A sticky service restarted by the system gets a null intent, which is treated as a plain
        // start.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_DISABLE.equals(action)) {
            AppleRemoteIdentity.reset(this);
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // START_STICKY lets the system recreate the service after its process dies, which starts
        // the receiver again through the null-intent path.
        worker.post(new ServiceTask(this, ACTION_RESTART.equals(action) ? 1 : 0));
        return START_STICKY;
    }

    private void goForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Notification channels exist from API 26. Creating one with an existing id does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= 26) {
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Apple Remote", NotificationManager.IMPORTANCE_MIN));
            }
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setContentTitle("Apple Remote")
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth).build();
        // The foreground-service type argument exists from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(1, notification);
        }
    }

    /** Loads (or makes) the identity and publishes Ready with the PIN while unpaired. */
    public static void runStartReceiverTask(AppleRemoteService service) {
        try {
            AppleRemoteIdentity.getServerId(service);
            AppleRemoteIdentity.INSTANCE.getSigningSeed(service);
            // The device id is written only when absent, so later starts keep the first one.
            if (service.getSharedPreferences("apple_remote", 0).getString("device_id", null) == null) {
                service.getSharedPreferences("apple_remote", 0).edit()
                        .putString("device_id", AppleRemoteIdentity.generateMacAddress()).apply();
            }
            // When paired, pin is null and refreshState gets null. When unpaired, a PIN is
            // generated on every start.
            service.pin = AppleRemoteIdentity.isPaired(service) ? null : AppleRemoteIdentity.generatePin();
            AppleRemoteIdentity.refreshState(service, service.pin);
            AerialLog.log("AppleRemote receiver up" + (service.pin != null ? ", waiting to pair" : ""));
        } catch (Throwable th) {
            Log.w("AppleRemoteIdentity", "receiver start failed", th);
            AppleRemoteIdentity.reset(service);
        }
    }

    /**
     * Clears the identity, then runs the normal start on the same thread.
     */
    public static void runRestartReceiverTask(AppleRemoteService service) {
        AppleRemoteIdentity.reset(service);
        runStartReceiverTask(service);
    }

    /** A remote command due at the given uptime; logged for the diagnostics report. */
    public static void runDelayed(AppleRemoteService service, Integer code, String command, long at) {
        AerialLog.log("AppleRemote " + command + (code != null ? " code=" + code : "") + " at +" + at);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding: the service is driven only by start intents.
        return null;
    }

    @Override
    public void onDestroy() {
        // thread is null only if onCreate never ran. quitSafely lets messages already due finish
        // before the looper ends.
        if (thread != null) {
            thread.quitSafely();
        }
        super.onDestroy();
    }
}
