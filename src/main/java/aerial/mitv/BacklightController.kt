/*
 * Reads and changes the TV panel backlight by sending raw Binder transactions to a settings binder
 * that it finds through the system `TvService`. `getTvSettingBinder` finds that binder by trying
 * each candidate transaction code and remembers the first code whose binder reports `ITV_SETTING`.
 * `isBacklightSupported` first rules out set-top-box builds. It then runs `verifyBacklightWrite`
 * once, which nudges the backlight by one step, reads it back and restores it, and caches the
 * result in `supportCache`. `setBacklight` sends the difference between the old and new levels and
 * mirrors the new level into `Settings.System`.
 */
package aerial.mitv

import app.tv.settings.TvUiUtils
import android.app.Application
import android.content.Context
import android.os.IBinder
import android.os.Parcel
import android.provider.Settings
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

object BacklightController {

    private const val TAG = "AerialMitvPanel"
    private const val SETTING_KEY = "backLightForNormal"

    // Transaction codes tried for the TvSettingService accessory lookup.
    val candidateCodes = intArrayOf(80, 81)
    /**
     * Once set, every later lookup uses only this code and no longer checks the descriptor.
     */
    @Volatile var cachedBinderCode: Int? = null
    /**
     * Stays null until a decision is made; after that, every call to `isBacklightSupported`
     * returns it directly.
     */
    var supportCache: Boolean? = null
    /**
     * Allows only one probe at a time; a caller that loses the race gets false, and nothing is
     * cached for it.
     */
    val lookupGuard = AtomicBoolean(false)

    @JvmStatic
    fun isBacklightSupported(context: Context): Boolean {
        supportCache?.let { return it }

        val characteristics = runCatching {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, "ro.build.characteristics") as String
        }.getOrNull().orEmpty()

        // Builds whose characteristics contain "stb" or "mbx" are cached as unsupported without
        // touching the binder.
        if ("stb" in characteristics || "mbx" in characteristics) {
            supportCache = false
            return false
        }

        if (!lookupGuard.compareAndSet(false, true)) return false
        return try {
            verifyBacklightWrite(context)
        } finally {
            lookupGuard.set(false)
        }
    }

    @JvmStatic
    fun readBacklight(context: Context): Int? =
        getBacklightStatus(context)
            ?: runCatching {
                // Used only when the binder read returns null; a missing key yields 50, and an
                // exception yields null.
                Settings.System.getInt(context.contentResolver, SETTING_KEY, 50)
            }.getOrNull()

    @JvmStatic
    fun setBacklight(context: Application, oldValue: Int, newValue: Int) {
        // Both levels are clamped before subtracting, e.g. old 120 and new 0 give target 1, old
        // 100 and delta -99.
        val target = newValue.coerceIn(1, 100)
        val delta = target - oldValue.coerceIn(1, 100)
        if (delta != 0) {
            stepBacklight(delta)
        }
        // The setting is written even when there is no delta or the binder is missing, so it
        // always holds the clamped target.
        runCatching {
            Settings.System.putInt(context.contentResolver, SETTING_KEY, target)
        }.onFailure { Log.d(TAG, "setting write refused: $it") }
    }

    /**
     * The transaction carries a relative change, not an absolute level, so callers must know the
     * current level.
     */
    fun stepBacklight(delta: Int) {
        val binder = getTvSettingBinder()
        if (binder == null) {
            Log.w(TAG, "TvService binder missing")
            return
        }
        runCatching {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(ITV_SETTING)
                data.writeInt(delta)
                binder.transact(TRANSACTION_SET_BACKLIGHT, data, reply, 0)
                // Rethrows any exception the remote side wrote into the reply, so `runCatching`
                // logs it as a failure.
                reply.readException()
            } finally {
                reply.recycle()
                data.recycle()
            }
            Log.d(TAG, "setBacklightValue $delta")
        }.onFailure { Log.w(TAG, "setBacklightValue failed: $it") }
    }

    fun verifyBacklightWrite(context: Context): Boolean {
        val supported = run probe@{
            if (TvUiUtils.from(context).backlightDisabled) return@probe false
            // A device with no stored backlight setting is treated as unsupported before any
            // transaction is sent.
            if (Settings.System.getString(context.contentResolver, SETTING_KEY) == null) {
                return@probe false
            }

            val original = readBacklightStable(context) ?: return@probe false
            if (original !in 1..100) return@probe false
            // The probe steps toward the middle of the range, e.g. 60 steps to 59 and 10 steps to
            // 11, so it never leaves 1..100.
            val step = if (original >= 50) -1 else 1

            stepBacklight(step)
            val step1 = readBacklightStable(context)
            stepBacklight(-step)
            // The reverse step runs even if the first read failed, so the panel should end near
            // its original level.
            val step0 = readBacklightStable(context)

            // The first read-back must move in the step's direction. Allow ±2 jitter between the
            // expected and the read-back values.
            val verified = step1 != null && step0 != null &&
                (step1 - original) * step > 0 &&
                abs(step1 - (original + step)) <= 2 &&
                abs(step0 - original) <= 2
            if (!verified) {
                Log.w(TAG, "backlight transactions unverified ($original -> $step1 -> $step0)")
            }
            verified
        }
        // A failed probe is cached too, so the probe runs at most once unless `supportCache` is
        // cleared.
        supportCache = supported
        return supported
    }

    /**
     * Reads up to three times, 30 ms apart, and returns as soon as two reads in a row agree. For
     * example, 40, 41, 41 returns 41, while 40, 41, 42 returns 42 after the third read.
     */
    fun readBacklightStable(context: Context): Int? {
        var last: Int? = null
        repeat(3) { attempt ->
            val value = getBacklightStatus(context) ?: return last
            if (value == last) return value
            last = value
            if (attempt < 2) {
                runCatching { Thread.sleep(30) }
            }
        }
        return last
    }

    fun getBacklightStatus(context: Context): Int? {
        val binder = getTvSettingBinder() ?: return null
        return runCatching {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(ITV_SETTING)
                binder.transact(TRANSACTION_GET_BACKLIGHT, data, reply, 0)
                reply.readException()
                reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }.onFailure { Log.w(TAG, "getBacklightStatus failed: $it") }.getOrNull()
    }

    /**
     * Uses reflection on the hidden `ServiceManager` to reach `TvService`; any failure along the
     * way returns null.
     */
    fun getTvSettingBinder(): IBinder? {
        val tvService = runCatching {
            Class.forName("android.os.ServiceManager")
                .getMethod("getService", String::class.java)
                .invoke(null, "TvService") as? IBinder
        }.getOrElse {
            Log.w(TAG, "TvService lookup failed: $it")
            null
        }

        val binder = tvService ?: run {
            Log.w(TAG, "TvService binder missing")
            return null
        }

        // A null result from the cached code is returned as is; the other candidate codes are not
        // tried again.
        cachedBinderCode?.let { code ->
            return getAccessoryBinder(binder, code)
        }

        for (code in candidateCodes) {
            val candidate = getAccessoryBinder(binder, code) ?: continue
            val descriptor = runCatching { candidate.interfaceDescriptor }.getOrNull()
            // Only a binder whose descriptor matches `ITV_SETTING` is accepted, so a code that
            // returns some other interface is skipped.
            if (descriptor == ITV_SETTING) {
                cachedBinderCode = code
                return candidate
            }
            Log.w(TAG, "getAccessoryService slot $code returned $descriptor")
        }
        return null
    }

    /**
     * Asks `TvService` for its "TvSettingService" accessory using the given transaction code; any
     * failure returns null after logging.
     */
    fun getAccessoryBinder(binder: IBinder, code: Int): IBinder? =
        runCatching {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(ITV_SERVICE)
                data.writeString("TvSettingService")
                binder.transact(code, data, reply, 0)
                reply.readException()
                reply.readStrongBinder()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }.onFailure {
            Log.w(TAG, "accessory lookup ($code) failed: $it")
        }.getOrNull()

    private const val ITV_SERVICE = "mitv.internal.ITvService"
    private const val ITV_SETTING = "mitv.impl.tv.ITvSettingManager"
    /**
     * The get and set transaction codes are sent to the settings binder only after its descriptor
     * is checked.
     */
    private const val TRANSACTION_SET_BACKLIGHT = 42
    private const val TRANSACTION_GET_BACKLIGHT = 43
}
