@file:JvmName("DiagnosticNames")

package aerial.mitv

import app.wallpaper2.VideoSource

/* DiagnosticReport's and BacklightUtils' spellings of the members of the real types they read. */

/** A film's key: its name (the media id and cache key PosterStore gives it). */
internal val VideoSource.key: String
    get() = name

/** The name of the device profile TvUiUtils.getByModels found (the first of its pair). */
internal val Pair<String, DeviceQuirks>.badge: String
    get() = first

/** The profile's flag that the picture_backlight setting is not to be used (ignoresPictureBacklight). */
internal val DeviceQuirks.ignorePictureBacklight: Boolean
    get() = ignoresPictureBacklight

/**
 * The profile's flag that the screen_brightness setting is not to be used
 * (ignoresScreenBrightness): getBacklightLevel then stops before it reads screen_brightness.
 */
internal val DeviceQuirks.isStore: Boolean
    get() = ignoresScreenBrightness

/**
 * BacklightController's "this profile turns the MiTV panel backlight off". No field of the
 * profile says so (DeviceQuirks has no backlight flag besides picture_backlight), so it never holds.
 */
internal val DeviceQuirks.backlightDisabled: Boolean
    get() = false
