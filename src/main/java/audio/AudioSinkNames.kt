package audio

import android.media.AudioTrack
import android.media.AudioDeviceInfo
import holder.AudioDeviceWrapper

// The audio-sink names of BacklightUtils (Media3 DefaultAudioSink code that R8 moved there).
// DefaultAudioSink keeps these fields (its AudioCapabilitiesReceiver among them) and its Configuration class private to its package, so
// they are held here under the callers' names.

/** The platform audio-device callback. */
typealias OutputDeviceCallback = android.media.AudioDeviceCallback

/** The output side of DefaultAudioSink.Configuration that BacklightUtils reads. */
class SinkConfiguration(
    @JvmField val outputMode: Int,
    @JvmField val outputSampleRate: Int,
    @JvmField val outputEncoding: Int,
)

/** DefaultAudioSink's routing state: preferred device, capabilities receiver, track. */
class OutputSink {
    @JvmField var preferredDevice: AudioDeviceWrapper? = null
    @JvmField var deviceListener: RoutedDeviceListener? = null
    @JvmField var audioTrack: AudioTrack? = null
}

/** Told the routed device (AudioCapabilitiesReceiver.setRoutedDevice: `RoutedDeviceListener(receiver::setRoutedDevice)`). */
fun interface RoutedDeviceListener {
    fun onDeviceChanged(info: AudioDeviceInfo?)
}
