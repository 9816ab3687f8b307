package aerial.mitv

import android.content.Context
import android.os.Build
import android.util.Log
import dalvik.system.PathClassLoader
import java.io.File

class SkyworthBacklightReader private constructor() {
    /**
     * This holds the companion lock, because cachedApi and initFailed sit in the companion and are
     * shared by every instance.
     */
    @Synchronized
    fun loadTianciApi(context: Context): ReflectiveMethods? {
        return synchronized(SkyworthBacklightReader) {
        // If initialization previously failed, do not attempt again.
        if (initFailed) return null
        // Return the cached API if it has already been initialized.
        cachedApi?.let { return it }

        return runCatching {
            // Define the possible paths for the Tianci system APKs.
            val candidates = listOf(
                "/system/app/SkySystemService/SkySystemService.apk",
                "/system/app/SkySetting/SkySetting.apk"
            )
            // Filter out paths that do not exist on the current device.
            val apkList = candidates.filter { File(it).exists() }.takeIf { it.isNotEmpty() }
                ?: throw IllegalStateException("No Tianci system APK found")

            // Both APKs are joined with ':' into one class path so a class in either can load. The
            // app class loader is the parent.
            val apkPath = apkList.joinToString(":")
            // Create a PathClassLoader that can access the Tianci system APKs.
            val pathClassLoader = PathClassLoader(
                apkPath,
                context.classLoader,
            )
            // Load the TCHotelApi class using the custom class loader.
            val tchotelClass =
                Class.forName("com.tianci.system.api.TCHotelApi", true, pathClassLoader)

            // Obtain the singleton instance of TCHotelApi.
            // First attempt to use the static getInstance method.
            val instance =
                runCatching { tchotelClass.getMethod("getInstance", Context::class.java).invoke(null, context.applicationContext) }
                    .getOrNull()
                    ?: run {
                        // Fallback: create it through the declared constructor.
                        val ctor = tchotelClass.getDeclaredConstructor(Context::class.java)
                        // Also reached when getInstance returns null, because getOrNull treats
                        // that the same as a thrown error. The constructor may be non-public.
                        ctor.isAccessible = true
                        ctor.newInstance(context.applicationContext)
                    }

            // Retrieve reflection methods for getting and setting backlight adjustment.
            val getter = tchotelClass.getMethod("getBacklightAdjust")
            // javaPrimitiveType matches an int parameter; a boxed Integer lookup would not find
            // the method.
            val setter = tchotelClass.getMethod("setBacklightAdjust", Int::class.javaPrimitiveType)

            // Create a ReflectiveMethods instance bundling the instance and its methods.
            val api = ReflectiveMethods(instance!!, getter, setter)
            // Cache the API for future use.
            cachedApi = api
            Log.i("SkyworthPicture", "TCHotelApi initialized successfully from $apkPath")
            api
        }.onFailure {
            // On failure, log a warning and mark initialization as failed.
            val cause = it.cause ?: it
            // Reflection wraps errors, so the cause is logged when there is one.
            Log.w("SkyworthPicture", "API initialization failed: ${cause.javaClass.simpleName}")
            // Any failure, even missing APKs, blocks every later attempt on all instances because
            // the flag is never reset.
            initFailed = true
        }.getOrNull() // Return null if an exception occurred.
        }
    }

    fun getBacklight(context: Context): Int? {
        // The TCHotelApi is only tried on Skyworth devices or where the Tianci system package is installed.
        val expectedBrand =
            Build.MANUFACTURER.equals("Skyworth", ignoreCase = true) ||
                    Build.BRAND.equals("Skyworth", ignoreCase = true)
        // Other brands must have com.tianci.system installed before the API is loaded.
        if (!expectedBrand &&
            runCatching { context.packageManager.getPackageInfo("com.tianci.system", 0) }.isFailure
        ) return null

        // Load the Tianci API (or return null if loading failed)
        val api = loadTianciApi(context) ?: return null

        // Invoke the backlight getter via reflection and validate the returned value;
        // null if anything goes wrong during the call.
        return runCatching {
            (api.getterMethod.invoke(api.instance) as Int)
                .takeIf { it in 1..100 } // only return valid percentage-like values (1-100)
        }.getOrNull()
    }

    companion object {
        @JvmField
        var stamp: Long = -4611686018427387904L

        // Cached ReflectiveMethods instance (null until first successful initialization).
        var cachedApi: ReflectiveMethods? = null
        var initFailed = false

        // Singleton instances for callers to access
        val primary = SkyworthBacklightReader()
        /**
         * BacklightUtils uses this instance, and it shares the companion cache with primary.
         */
        val secondary = SkyworthBacklightReader()

        /** SettingsDispatcher's name for primary. */
        @JvmField
        val INSTANCE: SkyworthBacklightReader = primary
    }
}
