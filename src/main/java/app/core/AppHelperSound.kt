@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import aerial.mitv.InputAction
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.view.KeyEvent
import app.restriction.AppSettings
import app.restriction.SoundKind
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.PI
import kotlin.math.roundToInt
import kotlin.math.sin

// The home screen's key sounds (MainActivity calls this part Sounds). AppSettings.uiSoundsKind
// picks them: Tv plays the system's sound effects, Aerial the app's own sounds, Off nothing.

/** The application context the sounds load with; MainActivity sets it at start. */
var context: Context? = null

/** The audio manager the Tv sounds play through; MainActivity sets it at start. */
var audioManager: AudioManager? = null

/** The direction of the last move key, 1 to 4 (AudioManager.FX_FOCUS_NAVIGATION_UP … RIGHT). */
var navDirection: Int = 0

/** The event time of the last move key. */
var moveEventTime: Long = 0L

/** The move key event whose sound already played. */
var lastFiredTime: Long = 0L

private var soundPool: SoundPool? = null
private val soundIds = IntArray(InputAction.values().size)

/** Plays [fx] (Tv) or the app's sound for [action] (Aerial), as the sound setting says. */
fun playSound(fx: Int, action: InputAction) {
    when (AppSettings.uiSoundsKind.value as SoundKind) {
        SoundKind.Off -> return
        SoundKind.Tv -> (audioManager ?: context?.getSystemService(AudioManager::class.java))?.playSoundEffect(fx)
        SoundKind.Aerial -> {
            val pool = getOrLoadSoundPool() ?: return
            val id = soundIds[action.ordinal]
            if (id != 0) pool.play(id, 1f, 1f, 0, 0, 1f)
        }
    }
}

/** The select sound (a click). */
fun playSelectSound() = playSound(AudioManager.FX_KEY_CLICK, InputAction.Select)

/** The move sound, at most once for each move key. */
fun playMoveSoundThrottled() {
    if (lastFiredTime == moveEventTime) return
    lastFiredTime = moveEventTime
    playSound(navDirection, InputAction.Move)
}

/** True for the keys that select: the D-pad centre and Enter. */
fun isSelectKey(event: KeyEvent): Boolean = event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
    event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER

/**
 * The app's own sounds, loaded once: one short tone for each input action (placeholder sounds,
 * written to the cache as WAV files). Null until the context is set.
 */
fun getOrLoadSoundPool(): SoundPool? {
    soundPool?.let { return it }
    val app = context ?: return null
    val pool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
    val dir = File(app.cacheDir, "sounds").apply { mkdirs() }
    for (action in InputAction.values()) {
        val file = File(dir, action.name.lowercase() + ".wav")
        if (!file.exists()) file.writeBytes(tone(TONE_HZ[action.ordinal]))
        soundIds[action.ordinal] = pool.load(file.path, 1)
    }
    soundPool = pool
    return pool
}

// Move, Select, Back, Limit.
private val TONE_HZ = intArrayOf(880, 1320, 660, 220)

// A 60 ms sine tone as 16-bit mono PCM WAV at 22050 Hz, fading out.
private fun tone(hz: Int): ByteArray {
    val rate = 22050
    val samples = rate * 60 / 1000
    val data = ByteArrayOutputStream()
    for (i in 0 until samples) {
        val fade = 1.0 - i.toDouble() / samples
        val value = (sin(2 * PI * hz * i / rate) * fade * 0.3 * Short.MAX_VALUE).roundToInt()
        data.write(value and 0xff)
        data.write((value shr 8) and 0xff)
    }
    val pcm = data.toByteArray()
    val out = ByteArrayOutputStream()
    fun int32(v: Int) = repeat(4) { out.write((v shr (8 * it)) and 0xff) }
    fun int16(v: Int) = repeat(2) { out.write((v shr (8 * it)) and 0xff) }
    out.write("RIFF".toByteArray()); int32(36 + pcm.size); out.write("WAVE".toByteArray())
    out.write("fmt ".toByteArray()); int32(16); int16(1); int16(1); int32(rate); int32(rate * 2); int16(2); int16(16)
    out.write("data".toByteArray()); int32(pcm.size); out.write(pcm)
    return out.toByteArray()
}
