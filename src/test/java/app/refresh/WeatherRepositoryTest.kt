package app.refresh

import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.web.WeatherServer

/** A place chosen by name (AerialTask kind 9: a Chinese result ranks first), then its weather (kind 10); the TV's own place. */
@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {
    @Test
    fun choosesThePlaceByNameAndLoadsItsWeather() = runBlocking {
        WeatherServer.start().use { server ->
            WeatherRepository.init(RuntimeEnvironment.getApplication())
            assertTrue(WeatherRepository.choosePlace("Springfield"))
            assertEquals("Springfield 1", WeatherRepository.placeState.value)
            assertTrue(WeatherRepository.prefs.getBoolean("chosen", false))

            val data = WeatherRepository.loadWeather { reason -> throw AssertionError("no weather: $reason") }!!
            val lat = WeatherRepository.prefs.getFloat("lat", Float.NaN)
            val lon = WeatherRepository.prefs.getFloat("lon", Float.NaN)
            // The forecast is asked for the chosen place, and its temperature is read.
            assertTrue(server.lastQuery!!.startsWith("latitude=$lat&longitude=$lon&"))
            assertEquals((30.0 - lat / 3.0).roundToInt(), data.celsius)
        }
    }

    /**
     * The TV's own place under a Chinese locale, located by its public address in China (the
     * stand-in's): the place name is matched against the bundled city list, and the weather is read.
     */
    @Test
    fun aTvInChinaUnderAChineseLocaleReadsItsWeather() = runBlocking {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        try {
            WeatherServer.start().use {
                WeatherRepository.init(RuntimeEnvironment.getApplication())
                WeatherRepository.prefs.edit().remove("chosen").remove("lat").remove("lon").remove("located_at").commit()
                val data = WeatherRepository.loadWeather { reason -> throw AssertionError("no weather: $reason") }
                assertNotNull(data)
                // No city of the list lies near, so the place keeps the name the address lookup gave.
                assertEquals("City " + WeatherServer.ADDRESS, WeatherRepository.prefs.getString("place", null))
            }
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** The forecast's weather code read as the weather's kind (kept, and shown on the phone page): each group of codes its kind, any other code (drizzle, showers) rain. */
    @Test
    fun eachGroupOfWeatherCodesShowsItsKind() {
        WeatherServer.start().use {
            WeatherRepository.init(RuntimeEnvironment.getApplication())
            val kinds = mapOf(0 to WeatherKind.Clear, 2 to WeatherKind.PartlyCloudy, 3 to WeatherKind.Cloudy, 45 to WeatherKind.Fog,
                48 to WeatherKind.Fog, 71 to WeatherKind.Snow, 77 to WeatherKind.Snow, 86 to WeatherKind.Snow, 95 to WeatherKind.Thunder,
                99 to WeatherKind.Thunder, 4 to WeatherKind.Rain, 51 to WeatherKind.Rain, 78 to WeatherKind.Rain)
            for ((code, kind) in kinds) {
                WeatherRepository.prefs.edit().putBoolean("chosen", true).putBoolean("checked_against_cities", true)
                    .putFloat("lat", 30f).putFloat("lon", code + 0.5f).commit()
                assertEquals("code $code", kind, WeatherRepository.fetchAndApply().kind)
            }
        }
    }

    /** The TV's own place when the first address lookup (ipwho.is) fails: the second (ipinfo.io) gives it. */
    @Test
    fun theTvsOwnPlaceComesFromTheSecondLookupWhenTheFirstFails() = runBlocking {
        WeatherServer.start().use { server ->
            System.setProperty("app.orchard.tv.host.ipwho.is", server.base() + "/gone")
            WeatherRepository.init(RuntimeEnvironment.getApplication())
            WeatherRepository.prefs.edit().remove("chosen").remove("lat").remove("lon").remove("located_at").commit()
            assertNotNull(WeatherRepository.loadWeather { reason -> throw AssertionError("no weather: $reason") })
            assertEquals("City " + WeatherServer.ADDRESS, WeatherRepository.prefs.getString("place", null))
        }
    }
}
