package app.aerial;

import aerial.mitv.NamedDaemonThreadFactory;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;

/**
 * Lazy initializers, chosen by kind: 1 the kernel boot id, 2 the diagnostic log's single writer
 * thread, 3 the vendor picture-manager class, 4 the backlight range, 7 the Whaley CEC handler,
 * 8 the Whaley CEC listener interface, 13 a tile's default alpha (TileComponents.Tile without an
 * alpha provider: fully opaque).
 */
public final class StateFactory implements Function0 {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                try (BufferedReader reader = new BufferedReader(new FileReader("/proc/sys/kernel/random/boot_id"))) {
                    String line = reader.readLine();
                    return line == null || line.trim().isEmpty() ? null : line.trim();
                } catch (Throwable th) {
                    return null;
                }
            case 2:
                return Executors.newSingleThreadExecutor(new NamedDaemonThreadFactory(0));
            case 3:
                // The vendor class is not named anywhere in the app; without it there is no
                // picture manager and every backlight read through it answers null.
                return null;
            case 4:
                return new IntRange(0, 100);
            case 7: {
                HandlerThread thread = new HandlerThread("WhaleyCec");
                thread.start();
                return new Handler(thread.getLooper());
            }
            case 8:
                // The listener interface is whatever registerCallBackListener takes.
                try {
                    Class<?> manager = Class.forName("tv.whaley.api.manager.WtvApiCecManager");
                    for (Method method : manager.getMethods()) {
                        if (method.getName().equals("registerCallBackListener") && method.getParameterTypes().length == 1) {
                            return method.getParameterTypes()[0];
                        }
                    }
                    return null;
                } catch (Throwable th) {
                    return null;
                }
            case 13:
                return 1.0f;
            default:
                throw new IllegalStateException("StateFactory kind " + this.kind);
        }
    }
}
