@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager

// The device members of AppHelper (system properties, RAM class, fixed volume, HDMI role).

/** Reads an Android system property through reflection; any failure gives null. */
fun getSystemProperty(key: String): String? =
    runCatching {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, key) as String
    }.getOrNull()

/** The system's low-RAM flag. */
fun isLowRamDevice(context: Context): Boolean =
    (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice == true

/** The volume is fixed here (the TV or receiver behind HDMI sets it). */
fun isVolumeFixed(context: Context): Boolean =
    (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.isVolumeFixed == true

/** An HDMI playback device (a box), not a TV: ro.hdmi.device_type lists 4. */
fun isPlaybackBox(): Boolean =
    getSystemProperty("ro.hdmi.device_type").orEmpty().split(',').any { it.trim() == "4" }
