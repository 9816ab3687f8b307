package app.wallpaper

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The film's marks, read once at the start (FilmSupport.initialize): each holds the firmware that wrote it. */
@RunWith(RobolectricTestRunner::class)
class FilmMarksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val marks = app.getSharedPreferences("wallpaper_frames", 0)

    /** A copy the last process ended inside is not tried again on this firmware; a decoder scan of another firmware is done again. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.film1"])
    fun aCopyTheLastProcessEndedInsideIsNotTriedAgainOnThisFirmware() {
        marks.edit().putString("copy_under_way", Build.FINGERPRINT).putString("amlogic_decoder", "older-firmware|true").commit()
        FilmSupport.initialize(app)
        assertEquals(Build.FINGERPRINT, marks.getString("copy_crashed", null))
        assertFalse(marks.contains("copy_under_way"))
        assertEquals(false, copyOk)
        assertFalse(FilmSupport.filmInApp)
        assertEquals(Build.FINGERPRINT + "|false", marks.getString("amlogic_decoder", null))
    }

    /** Amlogic's decoder found on this firmware before: frames are decoded in the app, and no copy is made. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.film2"])
    fun aDecoderFoundOnThisFirmwareKeepsTheFilmInTheApp() {
        marks.edit().putString("amlogic_decoder", Build.FINGERPRINT + "|true").commit()
        FilmSupport.initialize(app)
        assertTrue(FilmSupport.filmInApp)
        assertEquals(false, copyOk)
        assertFalse(marks.contains("copy_crashed"))
    }
}
