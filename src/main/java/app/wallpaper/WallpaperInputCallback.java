/*
 * TvView input callback that mirrors the input's state into Compose states. connected becomes true
 * only when video becomes available, and false on a connection failure, a disconnect or video
 * loss. Video becoming available also resets videoCounter to 0, and video loss sets unavailable to
 * whether the reason code equals 2. Connection failures and video loss are written to AerialLog;
 * disconnects are not logged.
 */
package app.wallpaper;

import android.media.tv.TvView;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.checks.Intrinsics;
import kotlin.collections.ArrayDeque;
import aerial.mitv.AerialLog;

public final class WallpaperInputCallback extends TvView.TvInputCallback {
    public final MutableState connected;
    public final MutableState unavailable;
    public final MutableIntState videoCounter;

    public WallpaperInputCallback(MutableState mutableState, MutableIntState counterState, MutableState mutableState2) {
        this.connected = mutableState;
        this.videoCounter = counterState;
        this.unavailable = mutableState2;
    }

    @Override
    public final void onConnectionFailed(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        ArrayDeque sink = AerialLog.logLines;
        AerialLog.log("input wallpaper: could not connect to ".concat(str));
        this.connected.setValue(Boolean.FALSE);
    }

    @Override
    public final void onDisconnected(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.connected.setValue(Boolean.FALSE);
    }

    @Override
    public final void onVideoAvailable(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.connected.setValue(Boolean.TRUE);
        // The counter is reset only here, each time a picture arrives.
        this.videoCounter.setIntValue(0);
    }

    @Override
    public final void onVideoUnavailable(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "id");
        ArrayDeque sink = AerialLog.logLines;
        AerialLog.log("input wallpaper: no picture from " + str + " (reason " + i + ")");
        this.connected.setValue(Boolean.FALSE);
        // This callback writes unavailable only here; onVideoAvailable leaves it unchanged, so the
        // flag keeps its last value after video returns.
        this.unavailable.setValue(Boolean.valueOf(i == 2));
    }
}
