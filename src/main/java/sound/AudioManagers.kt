package sound

/** The system AudioManager, shared (Media3 AudioManagerCompat.getAudioManager). */
typealias AudioManagers = androidx.media3.common.audio.AudioManagerCompat
