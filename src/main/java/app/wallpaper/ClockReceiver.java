/*
 * Writes broadcasts into a Compose MutableState: mode 0 hands each intent to updateBatteryState,
 * and any other mode ignores the intent's contents and stores the current LocalDateTime.
 */
package app.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import java.time.LocalDateTime;
import checks.Intrinsics;

public final class ClockReceiver extends BroadcastReceiver {
    public final MutableState state;
    public final int mode;
    public ClockReceiver(MutableState state, int mode) {
        super();
        this.mode = mode;
        this.state = state;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each branch rejects a null context or intent before touching the state.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "c");
                Intrinsics.checkNotNullParameter(intent, "i");
                WidgetContentKt.updateBatteryState(state, intent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                state.setValue(LocalDateTime.now());
            }
        }
    }
}
