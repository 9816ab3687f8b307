package app.wallpaper2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Where the live film was left, as the screensaver's film of the day keeps and reads it
 * (WallpaperController.select(at, film, save), lastFilm, fallbackFilm).
 */
@RunWith(RobolectricTestRunner::class)
class FilmPositionTest {
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.wall6"])
    fun aPlaceNearTheSavedFrameIsDroppedAFartherOneIsKeptAndAnUnsavedOneLivesInMemoryOnly() {
        val app = RuntimeEnvironment.getApplication()
        WallpaperController.app = app
        val prefs = app.getSharedPreferences("wallpaper", 0)
        prefs.edit().putString("live_film", "A").putLong("live_at", 10_000L).commit()

        // Within 2 s of the saved frame of the same film: the same place.
        WallpaperController.select(11_500L, "A", true)
        assertNull(WallpaperController.lastFilm())
        assertEquals("A" to 10_000L, WallpaperController.fallbackFilm())

        WallpaperController.select(20_000L, "A", true)
        assertEquals("A" to 20_000L, WallpaperController.lastFilm())
        assertEquals(20_000L, prefs.getLong("live_left_at", 0L))

        WallpaperController.select(5L, "B", false)
        assertEquals("B" to 5L, WallpaperController.lastFilm())
        assertEquals("A", prefs.getString("live_left_film", null))
    }
}
