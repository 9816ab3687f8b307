/*
 * Keeps the Apple remote feature's settings and its live status. The enabled and paired flags, the
 * server ID and the signing seed are stored in the "apple_remote" shared preferences. A single
 * MutableStateFlowImpl holds the current State, and the static methods replace it with new values.
 * start publishes Connecting and launches AppleRemoteService, falling back to Error if the launch
 * throws; refreshState and reset later rebuild the state from the stored flags. Identifiers are
 * made on demand: a random MAC-style address, a four-digit PIN, a persisted upper-case UUID and a
 * persisted 32-byte seed.
 */
package apple.remote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import app.flow.AerialMerger;
import app.flow.MutableStateFlowImpl;

import app.orchard.tv.appleremote.AppleRemoteService;

import content.ContextHelper;

import errors.Failures;

import intrinsics.Intrinsics;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

import stdlib.ResultHelper;
import kotlin.Unit;

public final class AppleRemoteIdentity {
    public static final AppleRemoteIdentity INSTANCE = new AppleRemoteIdentity();
    /**
     * state and stateFlow are set to the same flow object, so reading or updating either one has
     * the same effect.
     */
    public static final MutableStateFlowImpl state;
    public static final MutableStateFlowImpl stateFlow;

    static {
        // Mask 7 sets both default bits, so the initial state is phase Off, no PIN, paired false.
        MutableStateFlowImpl MutableStateFlow = AerialMerger.MutableStateFlow(new State(null, false, 7));
        stateFlow = MutableStateFlow;
        state = MutableStateFlow;
    }

    public static boolean isEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("apple_remote", 0).getBoolean("enabled", false);
    }

    public static boolean isPaired(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("apple_remote", 0).getBoolean("paired", false);
    }

    /**
     * Puts the state back to phase Off with no PIN but keeps the stored paired flag: mask 3 leaves
     * bit 4 clear, so the isPaired result is used instead of false.
     */
    public static void reset(AppleRemoteService appleRemoteService) {
        Intrinsics.checkNotNullParameter(appleRemoteService, "context");
        State state2 = new State(null, isPaired(appleRemoteService), 3);
        MutableStateFlowImpl mutableStateFlowImpl = stateFlow;
        mutableStateFlowImpl.getClass();
        mutableStateFlowImpl.updateState(null, state2);
    }

    /**
     * Phase is Ready when the feature is enabled and Off otherwise. The given PIN is kept only
     * while the feature is enabled and not yet paired, so a paired or disabled remote shows no
     * PIN.
     */
    public static void refreshState(AppleRemoteService appleRemoteService, String str) {
        boolean isEnabled = isEnabled(appleRemoteService);
        Phase phase = isEnabled ? Phase.Ready : Phase.Off;
        String str2 = null;
        if (isEnabled && !isPaired(appleRemoteService)) {
            str2 = str;
        }
        State state2 = new State(phase, str2, isPaired(appleRemoteService));
        MutableStateFlowImpl mutableStateFlowImpl = stateFlow;
        mutableStateFlowImpl.getClass();
        mutableStateFlowImpl.updateState(null, state2);
    }

    /**
     * Builds six random bytes as upper-case hex pairs joined by colons, such as 02:1A:FF:00:7C:9E.
     * The result is always 17 characters, because %02X prints a negative Byte as its unsigned
     * value.
     */
    public static String generateMacAddress() {
        byte[] bArr = new byte[6];
        new SecureRandom().nextBytes(bArr);
        // Clear the multicast bit and set the locally administered bit.
        bArr[0] = (byte) ((bArr[0] & 254) | 2);
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int count = 0;
        for (byte b : bArr) {
            // The counter puts a colon before every byte except the first.
            if (++count > 1) {
                sb.append((CharSequence) ":");
            }
            sb.append((CharSequence) String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    /**
     * Picks a uniform value from 0 to 9999 and left-pads it with zeros to four digits. For 42 the
     * padding is 2, so the result is "0042"; for 9999 no zero is added.
     */
    public static String generatePin() {
        String num = Integer.toString(new SecureRandom().nextInt(10000));
        Intrinsics.checkNotNullParameter(num, "<this>");
        StringBuilder sb = new StringBuilder(4);
        int padding = 4 - num.length();
        if (1 <= padding) {
            int i = 1;
            while (true) {
                sb.append('0');
                if (i == padding) {
                    break;
                }
                i++;
            }
        }
        sb.append((CharSequence) num);
        return sb.toString();
    }

    /**
     * Returns the stored server ID. On first use it creates a random UUID in upper case, saves it
     * and returns it. The log line only records whether the ID was stored or generated.
     */
    public static String getServerId(AppleRemoteService appleRemoteService) {
        SharedPreferences sharedPreferences = appleRemoteService.getSharedPreferences("apple_remote", 0);
        String string = sharedPreferences.getString("server_id", null);
        Log.i("AppleRemoteIdentity", "server ID source=".concat(string == null ? "generated" : "stored"));
        String str = string;
        if (string == null) {
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            String upperCase = uuid.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            // apply writes asynchronously, so the new ID is returned before it is certainly on
            // disk.
            sharedPreferences.edit().putString("server_id", upperCase).apply();
            str = upperCase;
        }
        return str;
    }

    /**
     * Acts only when the phase is Off or Error and the remote is enabled or already paired; in any
     * other case it does nothing.
     */
    public static void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MutableStateFlowImpl mutableStateFlowImpl = stateFlow;
        if (((State) mutableStateFlowImpl.getValue()).phase != Phase.Connecting) {
            if (((State) mutableStateFlowImpl.getValue()).phase != Phase.Ready) {
                boolean isEnabled = isEnabled(context);
                boolean isPaired = isPaired(context);
                Log.i("AppleRemoteIdentity", "Startup settings; enabled=" + isEnabled + " paired=" + isPaired);
                if (isEnabled || isPaired) {
                    // Connecting is published before the launch, so a repeated call sees it and
                    // returns early. Mask 6 keeps Connecting and gives no PIN and paired false.
                    State state2 = new State(Phase.Connecting, false, 6);
                    mutableStateFlowImpl.getClass();
                    mutableStateFlowImpl.updateState(null, state2);
                    Intent action = new Intent(context, AppleRemoteService.class).setAction("app.orchard.tv.appleremote.START");
                    Intrinsics.checkNotNullExpressionValue(action, "setAction(...)");
                    Object result;
                    try {
                        // On API 26 and later the service is started as a foreground service;
                        // earlier versions use plain startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ContextHelper.startForegroundService(context, action);
                        } else {
                            context.startService(action);
                        }
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = Failures.createFailure(th);
                    }
                    // A throwable from the launch is kept as a failure value instead of
                    // propagating. Only its class name is logged, and the phase becomes Error.
                    // Because Error passes the phase checks above, a later start can try again.
                    Throwable failure = ResultHelper.exceptionOrNull(result);
                    if (failure != null) {
                        Log.w("AppleRemoteIdentity", "Startup rejected; category=".concat(failure.getClass().getSimpleName()));
                        State state3 = new State(Phase.Error, false, 6);
                        mutableStateFlowImpl.getClass();
                        mutableStateFlowImpl.updateState(null, state3);
                    }
                }
            }
        }
    }

    /**
     * Synchronized on the singleton, so two callers can't each create and store a different seed.
     * A stored seed is decoded as NO_WRAP Base64 and must be exactly 32 bytes, otherwise an
     * IllegalStateException is thrown.
     */
    public final synchronized byte[] getSigningSeed(AppleRemoteService appleRemoteService) {
        SharedPreferences sharedPreferences = appleRemoteService.getSharedPreferences("apple_remote", 0);
        String string = sharedPreferences.getString("signing_seed", null);
        if (string != null) {
            byte[] decode = Base64.decode(string, 2);
            if (decode.length != 32) {
                throw new IllegalStateException("Check failed.");
            }
            return decode;
        }
        byte[] bArr = new byte[32];
        new SecureRandom().nextBytes(bArr);
        // A new seed is saved together with paired=false, so making a seed clears any earlier
        // pairing. commit writes synchronously, and a failed write throws instead of returning a
        // seed that was not stored.
        if (!sharedPreferences.edit().putString("signing_seed", Base64.encodeToString(bArr, 2)).putBoolean("paired", false).commit()) {
            throw new IllegalStateException("Check failed.");
        }
        return bArr;
    }
}
