package app.refresh

import android.os.Looper
import app.wallpaper2.PhonePage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.web.WeatherServer

/**
 * The weather refresh job (WeatherRepository.refresh → BackgroundRefreshJob.readWeather), which the
 * start's maybeRefresh runs: a read weather is published and saved; a failed read is counted and
 * arms the retry, which waits out its backoff unless forced; a saved one comes back at the start
 * while it is fresh. And the phone page's weather place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.orchard.tv.home4"])
class WeatherRefreshTest {
    private fun awaitFetch() {
        while (WeatherRepository.fetchJob?.isCompleted == false) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
    }

    @Test
    fun aReadWeatherIsSavedAndAFailedOneIsRetriedAfterItsBackoff() {
        WeatherRepository.init(RuntimeEnvironment.getApplication())
        WeatherServer.start().use {
            WeatherRepository.refresh()
            awaitFetch()
        }
        val read = WeatherRepository.weatherState.value
        assertNotNull("the weather is read", read)
        assertEquals("success", WeatherRepository.lastResult)
        assertEquals(read!!.celsius, WeatherRepository.prefs.getInt("celsius", Int.MIN_VALUE))
        assertEquals(read.fetchedAt, WeatherRepository.prefs.getLong("fetched_at", 0L))

        // The server is gone: the read fails, the last weather stays.
        WeatherRepository.refresh()
        awaitFetch()
        assertTrue(WeatherRepository.lastResult.startsWith("failed"))
        assertEquals(1, WeatherRepository.failureCount)
        assertTrue(WeatherRepository.retryEnabled)
        assertSame(read, WeatherRepository.weatherState.value)
        val job = WeatherRepository.fetchJob
        WeatherRepository.maybeRefresh(false)
        assertSame("within the backoff nothing runs", job, WeatherRepository.fetchJob)
        WeatherRepository.maybeRefresh(true)
        assertFalse("forced, the retry runs", job === WeatherRepository.fetchJob)
        awaitFetch()
        assertEquals(2, WeatherRepository.failureCount)
    }

    /** The start (MainActivity's WeatherRepository.init) shows a weather read less than 12 hours ago; an older one is dropped. */
    @Test
    fun aSavedWeatherComesBackAtTheStartWhileItIsFresh() {
        val app = RuntimeEnvironment.getApplication()
        fun startWith(ageMillis: Long): WeatherData? {
            app.getSharedPreferences("weather", 0).edit().putLong("fetched_at", System.currentTimeMillis() - ageMillis)
                .putString("kind", WeatherKind.Rain.name).putInt("celsius", 21).putInt("high", 25).commit()
            WeatherRepository.started = false
            WeatherRepository.weatherState.value = null
            WeatherRepository.init(app)
            return WeatherRepository.weatherState.value
        }
        val kept = startWith(3_600_000L)!!
        assertEquals(listOf(21, 25, null), listOf(kept.celsius, kept.high, kept.low))
        assertEquals(WeatherKind.Rain, kept.kind)
        assertNull("12 hours old", startWith(43_200_000L))
    }

    /** The phone page's weather rows: a place named by the phone, then back to the TV's own place. */
    @Test
    fun thePhonePageChoosesThePlaceAndGoesBackToLocatingTheTv() {
        val app = RuntimeEnvironment.getApplication()
        WeatherRepository.init(app)
        val page = PhonePage("w")
        fun post(path: String, body: String): JSONObject = page.post(path, body.toByteArray())
        try {
            WeatherServer.start().use {
                assertTrue(post("/api/weather/city", "name=Springfield").getBoolean("found"))
                // Of the places found, one in China comes first, before a larger one elsewhere.
                val place = WeatherRepository.placeState.value!!
                assertTrue(place, place.startsWith("Springfield 1"))
                assertTrue(WeatherRepository.chosenState.value)
                assertFalse("no such place", post("/api/weather/city", "name=nowhere").getBoolean("found"))
                assertEquals(place, WeatherRepository.placeState.value)
                post("/api/weather/auto", "")
                assertFalse(WeatherRepository.chosenState.value)
                assertFalse(WeatherRepository.prefs.getBoolean("chosen", true))
                awaitFetch()
            }
        } finally {
            page.stop()
        }
    }
}
