package app.tv;

import aerial.mitv.AerialLog;
import aerial.mitv.DispatchTask;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import app.orchard.tv.guard.HomeGuardService;

/**
 * The guard's posted work taking the service and one value (split from the merged lambda class
 * app.video.ActivityRunnable): 25 shows a kids warning over the screen, 26 looks up the front app
 * for the guard's poll off the main thread.
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public ActivityRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 25:
                showWarning((HomeGuardService) this.target, (String) this.value);
                return;
            case 26: {
                HomeGuardService service = (HomeGuardService) this.target;
                GuardPollTask owner = (GuardPollTask) this.value;
                // Usage stats are read off the main thread; the answer goes back to it.
                FrontEvent event = service.queryForegroundUsage(10000L);
                kotlin.Pair top = event == null || event.closed ? null
                        : new kotlin.Pair(new kotlin.Pair(event.pkg, event.cls), Long.valueOf(event.at));
                service.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        service.launchPending = false;
                        if (!service.bringBackScheduled) {
                            service.bringBackScheduled = true;
                            new DispatchTask(service, top, owner, 6).run();
                        }
                    }
                });
                return;
            }
            default:
                throw new IllegalStateException("ActivityRunnable kind " + this.kind);
        }
    }

    /** An accessibility overlay with the message, taken away after 6 s by guard task 6. */
    private static void showWarning(HomeGuardService service, String message) {
        WindowManager manager = service.getSystemService(WindowManager.class);
        if (manager == null) {
            return;
        }
        service.handler.removeCallbacks(service.hintRemoveRunnable);
        new HomeGuardTask(service, 6).run();
        TextView view = new TextView(service);
        view.setText(message);
        view.setTextSize(22f);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xCC000000);
        int pad = (int) (16 * service.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 22 ? WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.y = pad * 3;
        try {
            manager.addView(view, params);
            service.hintView = view;
            service.handler.postDelayed(service.hintRemoveRunnable, 6000L);
        } catch (Throwable th) {
            AerialLog.log("kids: warning not shown: " + th);
        }
    }
}
