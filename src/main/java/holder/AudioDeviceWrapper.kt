package holder

/** An object held with its kind (kind 9: an AudioDeviceInfo, Media3's AudioDeviceInfoApi23). */
class AudioDeviceWrapper(@JvmField val kind: Int, @JvmField val value: Any?)
