/*
 * Three zero-argument actions over the remote-identity preferences and service, chosen by the id
 * given at construction; they share a context and a Boolean state. Id 0 returns a Long computed
 * from the state and WallpaperKt.isStillGlassNeeded. Id 1 clears the state, resets pairing and
 * stores fresh ids. It then publishes Connecting and restarts the service, or publishes a State
 * with a null phase. Any other id clears the state, stores enabled, publishes Connecting and
 * starts the service, and publishes Error if starting throws.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import C3.H_2;
import Z2.Result;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import app.orchard.tv.appleremote.AppleRemoteService;
import apple.remote.AppleRemoteIdentity;
import apple.remote.Phase;
import apple.remote.State;
import java.util.Locale;
import java.util.UUID;
import o3.Function0;
import p3.Intrinsics;

public final class RemoteServiceAction implements Function0 {
    public final int $r8$classId;
    public final Context context;
    public final MutableState enabledState;

    public RemoteServiceAction(Context $context, MutableState $enabled$delegate, int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.context = $context;
        this.enabledState = $enabled$delegate;
    }

    @Override
    public final Object invoke() {
        Object outcome;
        Phase phase = Phase.Connecting;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.enabledState;
        Context context = this.context;
        switch (this.$r8$classId) {
            case 0:
                int i4 = WallpaperKt.initToken;
                // For example, a false state on a context where isStillGlassNeeded is true gives
                // 15000L; a true state gives 10000L whatever the context.
                return ((Boolean) mutableState.getValue()).booleanValue() ? 10000L : WallpaperKt.isStillGlassNeeded(context) ? 15000L : 4000L;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                AppleRemoteIdentity appleRemoteIdentity = AppleRemoteIdentity.INSTANCE;
                H_2 stateFlow = AppleRemoteIdentity.stateFlow;
                Intrinsics.e(context, "context");
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("apple_remote", 0);
                // Read before the edit, so the old pairing still decides below whether the service
                // is restarted.
                boolean wasPaired = sharedPreferences.getBoolean("paired", false);
                // The cleared paired flag, the removed signing_seed and the new ids all go through
                // one editor, so apply() commits them together.
                SharedPreferences.Editor editor = sharedPreferences.edit().putBoolean("paired", false).remove("signing_seed");
                String string = UUID.randomUUID().toString();
                Intrinsics.d(string, "toString(...)");
                // Locale.ROOT keeps the upper-cased id the same whatever the device language is.
                String serverId = string.toUpperCase(Locale.ROOT);
                Intrinsics.d(serverId, "toUpperCase(...)");
                editor.putString("server_id", serverId).putString("device_id", AppleRemoteIdentity.generateMacAddress()).apply();
                // Either the enabled preference or the paired flag read earlier leads to a
                // restart.
                if (AppleRemoteIdentity.isEnabled(context) || wasPaired) {
                    State state = new State(phase, false, 6);
                    stateFlow.getClass();
                    stateFlow.h(null, state);
                    // Sent with the RESTART action through startService, with no API-level branch.
                    context.startService(new Intent(context, AppleRemoteService.class).setAction("app.orchard.tv.appleremote.RESTART"));
                } else {
                    State state2 = new State(null, false, 3);
                    stateFlow.getClass();
                    stateFlow.h(null, state2);
                }
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                AppleRemoteIdentity appleRemoteIdentity2 = AppleRemoteIdentity.INSTANCE;
                Intrinsics.e(context, "context");
                // enabled is written before the state is published and before the START intent is
                // sent.
                context.getSharedPreferences("apple_remote", 0).edit().putBoolean("enabled", true).apply();
                H_2 stateFlow2 = AppleRemoteIdentity.stateFlow;
                State state3 = new State(phase, false, 6);
                stateFlow2.getClass();
                stateFlow2.h(null, state3);
                Intent intent = new Intent(context, AppleRemoteService.class).setAction("app.orchard.tv.appleremote.START");
                Intrinsics.d(intent, "setAction(...)");
                try {
                    // API 26 and later go through i1.d_2.q; older versions call startService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        i1.d_2.q(context, intent);
                    } else {
                        context.startService(intent);
                    }
                    outcome = unit;
                } catch (Throwable th) {
                    // A throwable from either start call is handed to P.f_2.t to become outcome;
                    // Result.a then decides whether Error is published, and the action returns
                    // Unit in both cases.
                    outcome = P.f_2.t(th);
                }
                if (Result.a(outcome) != null) {
                    stateFlow2.h(null, new State(Phase.Error, false, 6));
                }
                return unit;
        }
    }
}
