package app.refresh

import android.content.Context
import app.wallpaper.BackgroundRefreshJob
import app.wallpaper.LambdaDispatcher
import java.io.IOException
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope

/** A weather server answered with a status outside 200..299. */
class HttpException(message: String) : IOException(message)

/** What the sky shows, from the forecast's weather code. */
enum class WeatherKind { Clear, PartlyCloudy, Cloudy, Fog, Rain, Snow, Thunder }

/** The current weather: temperature in °C, kind, day or night, the day's high and low. */
data class WeatherData(
    @JvmField
    val celsius: Int,
    @JvmField
    val kind: WeatherKind,
    val day: Boolean,
    val high: Int?,
    val low: Int?,
    val fetchedAt: Long,
)
{
    /** The phone page's name (PhoneWebHandler) for [day]. */
    @JvmField
    val daytime: Boolean = day
}

/** Where the public address is: coordinates, city name, and whether it is in China. */
data class LocationResult(
    val latitude: Float,
    val longitude: Float,
    val city: String?,
    val inChina: Boolean,
)

/** One city of the bundled list: name, other names, region, position, population, sort key. */
data class City(
    val name: String,
    val aliases: List<String>,
    val region: String,
    val latitude: Double,
    val longitude: Double,
    val population: Int,
    @JvmField val sortKey: String,
)

/**
 * The bundled city list (asset cities.tsv: one city a line, tab-separated name, comma-separated
 * other names, region, latitude, longitude, population, sort key; "#" lines are comments), read
 * once through LambdaDispatcher 19 (keeps data lines) and 20 (parses a line). The code holds no
 * cities, so the asset lists none (only its "#" lines): no lookup finds a city.
 */
object CityDatabase {
    private var cities: List<City>? = null

    @Suppress("UNCHECKED_CAST")
    fun allCities(context: Context): List<City> = cities ?: synchronized(this) {
        cities ?: context.assets.open("cities.tsv").bufferedReader().useLines { lines ->
            lines.filter { LambdaDispatcher(19).invoke(it) as Boolean }
                .map { LambdaDispatcher(20).invoke(it) as City }
                .toList()
        }.also { cities = it }
    }

    /** The city called [name], by its name or one of its other names. */
    fun findCity(context: Context, name: String): City? {
        val wanted = name.trim()
        return allCities(context).firstOrNull { it.name == wanted || wanted in it.aliases }
    }

    /**
     * The nearest city called [name] within [maxKm] of the position; [prefix] also accepts a
     * city whose name starts with [name] (an address lookup's shorter place name).
     */
    fun nearbyCity(context: Context, name: String, latitude: Double, longitude: Double, maxKm: Double, prefix: Boolean): City? =
        allCities(context)
            .filter { it.name == name || name in it.aliases || prefix && it.name.startsWith(name) }
            .map { it to distance(it.latitude, it.longitude, latitude, longitude) }
            .filter { it.second <= maxKm }
            .minByOrNull { it.second }
            ?.first

    /** Great-circle distance in km. */
    fun distance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
        val dLat = Math.toRadians(latitude2 - latitude1)
        val dLon = Math.toRadians(longitude2 - longitude1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(latitude1)) * cos(Math.toRadians(latitude2)) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * 6371.0 * asin(sqrt(a))
    }
}

/** WeatherRepository.refresh's job: kind 2 reads the weather (BackgroundRefreshJob.readWeather). */
fun BackgroundRefreshJob(kind: Int, completion: Any?): suspend CoroutineScope.() -> Unit = { BackgroundRefreshJob.readWeather() }
