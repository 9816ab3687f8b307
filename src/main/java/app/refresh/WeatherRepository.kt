/*
 * Holds the current weather reading and place as Compose state, and keeps them in the "weather"
 * SharedPreferences file so that a reading under 12 hours old survives a restart. init must run
 * first because it sets the lateinit context and prefs; before it, maybeRefresh and refreshPlace
 * do nothing and status reports that the repository has not started. maybeRefresh throttles
 * attempts and then calls refresh, which cancels any earlier job and launches a new one on the
 * main-thread scope. fetchAndApply makes blocking HTTP calls: it settles on coordinates from a
 * chosen place, a cached position or an IP lookup, then reads the forecast and maps its weather
 * code to a WeatherKind.
 */
package app.refresh

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.aerial.data.AerialTask
import app.wallpaper.BackgroundRefreshJob
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object WeatherRepository {

    /**
     * Only init sets appContext and prefs. Because they are lateinit, reading either one before
     * init throws.
     */
    lateinit var appContext: Context
    lateinit var prefs: SharedPreferences

    /**
     * This stays null until init restores a recent cached reading or a new reading is assigned.
     * cachedWeather hides a reading once it is 12 hours old, but it does not clear the state.
     */
    val weatherState = mutableStateOf<WeatherData?>(null)
    val placeState = mutableStateOf<String?>(null)
    val chosenState = mutableStateOf(false)

    /**
     * A value of 0 means no attempt has been made. status then shows "never", and the first
     * maybeRefresh passes the one-hour check.
     */
    var lastAttemptMillis = 0L
    var lastResult = "none"
    var fetchJob: Job? = null
    var cityJob: Job? = null
    /**
     * Only maybeRefresh reads these two fields here. Within an hour of the last attempt,
     * retryEnabled allows a retry, and failureCount sets how long the backoff is.
     */
    var retryEnabled = false
    var failureCount = 0
    /**
     * With SupervisorJob, one failed child does not cancel the scope or its other children.
     * Children start on the main dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var started = false

    fun init(context: ContextWrapper) {
        // A second call is ignored, so the context passed on the first call stays in use.
        if (started) return
        started = true

        appContext = context.getApplicationContext()
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = appContext.getSharedPreferences("weather", 0)
        placeState.value = prefs.getString("place", null)
        chosenState.value = prefs.getBoolean("chosen", false)

        val fetchedAt = prefs.getLong("fetched_at", 0L)
        val nowMillis = System.currentTimeMillis()
        // A reading from 12 hours ago (43200000 ms) or earlier is not restored, and neither is one
        // that was never fetched (fetched_at 0). In both cases weatherState stays null.
        if (nowMillis - fetchedAt >= 43200000L) return

        val kindName = prefs.getString("kind", null)
        // A missing kind makes !! throw, and an unknown name makes valueOf throw. runCatching
        // turns either failure into null, and init returns without a reading.
        val kind = runCatching { WeatherKind.valueOf(kindName!!) }.getOrNull() ?: return
        // Int.MIN_VALUE is the marker for a missing high or low, and it is restored as null.
        weatherState.value = WeatherData(
            celsius = prefs.getInt("celsius", 0),
            kind = kind,
            day = prefs.getBoolean("day", true),
            high = if (prefs.getInt("high", Int.MIN_VALUE) != Int.MIN_VALUE)
                prefs.getInt("high", Int.MIN_VALUE)
            else null,
            low = if (prefs.getInt("low", Int.MIN_VALUE) != Int.MIN_VALUE)
                prefs.getInt("low", Int.MIN_VALUE)
            else null,
            fetchedAt = fetchedAt,
        )
    }

    fun maybeRefresh(force: Boolean) {
        if (!started) return
        val running = fetchJob
        if (running != null && running.isActive) return

        val nowMillis = System.currentTimeMillis()
        val lastAttempt = lastAttemptMillis
        // An attempt an hour or more after the last one always goes ahead. Within the hour, only
        // retryEnabled lets an attempt through: at once when force is set, otherwise after the
        // backoff gap.
        if (nowMillis - lastAttempt < 3600000L) {
            if (!retryEnabled) return
            if (!force) {
                // Back off exponentially after failures, capped at one hour.
                val backoff = 180000L * (1L shl (failureCount - 1).coerceIn(0, 5))
                // When failureCount is 1, the gap is 180000 ms (3 min); at 3 it is 12 min, and at
                // 5 it is 48 min. From 6 on, the shift stops at 5 and gives 96 min, which this
                // line cuts to 60. A failureCount of 0 is treated like 1.
                val gap = if (backoff <= 3600000L) backoff else 3600000L
                if (nowMillis - lastAttempt < gap) return
            }
        }
        refresh()
    }

    fun cachedWeather(nowMillis: Long): WeatherData? {
        val current = weatherState.value
        if (current == null) return null
        if (nowMillis - current.fetchedAt >= 43200000L) return null
        return current
    }

    /**
     * No throttle applies here. The attempt time and the "pending" result are set before
     * launching, so status shows them at once.
     */
    fun refresh() {
        lastAttemptMillis = System.currentTimeMillis()
        lastResult = "pending"
        val previous = fetchJob
        // Any earlier job is cancelled before the new one takes its place in fetchJob.
        if (previous != null) previous.cancel(null)
        fetchJob = scope.launch(block = BackgroundRefreshJob(2, null))
    }

    /**
     * Resolves the query on the IO dispatcher. When nothing is found, it returns false and nothing
     * changes. When a result comes back, its coordinates and name are stored as a chosen place and
     * a refresh starts.
     */
    suspend fun choosePlace(query: String): Boolean {
        val found = withContext(Dispatchers.IO, AerialTask(query, null, 9)) as Triple<Double, Double, String>?
        if (found == null) return false
        prefs.edit().run {
            putFloat("lat", found.first.toFloat())
            putFloat("lon", found.second.toFloat())
            putString("place", found.third)
            putBoolean("chosen", true)
            // Setting this flag stops fetchAndApply from moving the new place to a namesake in the
            // city database.
            putBoolean("checked_against_cities", true)
            apply()
        }
        chosenState.value = true
        // apply updates the in-memory map at once, so this read already sees the new name.
        placeState.value = prefs.getString("place", null)
        refresh()
        return true
    }

    /**
     * Only stored coordinates and the place name change here; the returned reading is not put into
     * weatherState. Network or JSON errors from the forecast request pass to the caller.
     */
    fun fetchAndApply(): WeatherData {
        var lat = prefs.getFloat("lat", Float.NaN)
        var lon = prefs.getFloat("lon", Float.NaN)
        val nowMillis = System.currentTimeMillis()
        val locatedAt = prefs.getLong("located_at", 0L)
        // A position more than 24 hours old (86400000 ms) counts as stale, and so does one never
        // stored (located_at 0).
        val stale = nowMillis - locatedAt > 86400000L
        val chosen = prefs.getBoolean("chosen", false)

        // Once, a chosen place moves to the coordinates of the city database entry of
        // the same name, unless the database already finds one near the stored position.
        if (chosen && !lat.isNaN() && !prefs.getBoolean("checked_against_cities", false)) {
            val nameOrNull = prefs.getString("place", null)
            val match = nameOrNull?.let { runCatching { CityDatabase.findCity(appContext, it) }.getOrNull() }
            val city = if (match != null && CityDatabase.nearbyCity(appContext, match.name, lat.toDouble(), lon.toDouble(), 30.0, false) != null) {
                null
            } else {
                match
            }
            val editor = prefs.edit()
            // The flag is set even when no city is found, so this check runs at most once for each
            // chosen place. If findCity fails, the result is null.
            editor.putBoolean("checked_against_cities", true)
            if (city != null) {
                Log.i("AerialWeather", "chosen place $nameOrNull moved to the city of that name")
                editor.putFloat("lat", city.latitude.toFloat())
                editor.putFloat("lon", city.longitude.toFloat())
                lat = city.latitude.toFloat()
                lon = city.longitude.toFloat()
            }
            editor.apply()
        }

        // IP location runs only for a place that was not chosen by hand, and only when no
        // coordinates are stored or they are over a day old. A chosen place always keeps its
        // stored point.
        if (!chosen && (lat.isNaN() || stale)) {
            val publicIp = runCatching<String?> {
                fetchText("https://ipv4.icanhazip.com").trim()
            }.getOrElse { null }

            val validIp = if (publicIp != null && Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$").matcher(publicIp).matches()) publicIp else null

            val first = runCatching {
                val url = if (validIp != null) "https://ipwho.is/$validIp" else "https://ipwho.is/"
                val json = JSONObject(fetchText(url))
                // A response with success false gives null, which sends the lookup on to the
                // second service.
                if (!json.optBoolean("success", true)) {
                    null
                } else {
                    LocationResult(
                        json.getDouble("latitude").toFloat(),
                        json.getDouble("longitude").toFloat(),
                        json.optString("city").takeIf { !it.isBlank() },
                        json.optString("country_code").equals("CN", ignoreCase = true),
                    )
                }
            }.onFailure { error ->
                Log.w("AerialWeather", "ipwho.is", error)
            }.getOrNull()

            val located = first ?: runCatching {
                val json = JSONObject(fetchText("https://ipinfo.io/json"))
                // The loc field holds "lat,lon". A missing key or a bad number is logged and gives
                // null; if both services fail, the stored coordinates stay unchanged.
                val coords = json.getString("loc").split(',')
                LocationResult(
                    coords[0].toFloat(),
                    coords[1].toFloat(),
                    json.optString("city").takeIf { !it.isBlank() },
                    json.optString("country") == "CN",
                )
            }.onFailure { error ->
                Log.w("AerialWeather", "ipinfo.io", error)
            }.getOrNull()

            if (located != null) {
                lat = located.latitude
                lon = located.longitude
                var placeName = located.city
                // The database is consulted only when the location is in China and the device
                // language is Chinese.
                val chineseName = if (located.inChina && Locale.getDefault().language == "zh") placeName else null
                if (chineseName != null) {
                    val latitude = lat.toDouble()
                    val longitude = lon.toDouble()
                    // Without a namesake within 80 km, take the nearest city within 20 km.
                    val match = (CityDatabase.nearbyCity(appContext, chineseName, latitude, longitude, 80.0, true)
                        ?: CityDatabase.allCities(appContext)
                            .map { city -> city to CityDatabase.distance(city.latitude, city.longitude, latitude, longitude) }
                            .filter { it.second <= 20.0 }
                            .minWithOrNull(compareBy<Pair<City, Double>>({ it.second }, { it.first.name }))
                            ?.first)?.name
                    // Two cities at the same distance are decided by the alphabetically first
                    // name. With no match, the city name from the IP service stays.
                    if (match != null) placeName = match
                }
                // The place name is written even when it is null, which removes any earlier name.
                // located_at starts a new 24-hour period.
                prefs.edit().run {
                    putFloat("lat", lat)
                    putFloat("lon", lon)
                    putString("place", placeName)
                    putLong("located_at", System.currentTimeMillis())
                    apply()
                }
            }
        }

        // Asks for the current temperature, weather code and day flag, and for today's maximum and
        // minimum, in the local timezone.
        val response = fetchText("https://api.open-meteo.com/v1/forecast?latitude=$lat&longitude=$lon&current=temperature_2m,weather_code,is_day&daily=temperature_2m_max,temperature_2m_min&forecast_days=1&timezone=auto")
        val root = JSONObject(response)
        val current = root.getJSONObject("current")
        val daily = root.optJSONObject("daily")

        val temperature = current.getDouble("temperature_2m").roundToInt()
        val weatherCode = current.getInt("weather_code")
        // These are WMO weather codes. For example, 2 maps to PartlyCloudy, 73 to Snow and 96 to
        // Thunder, and any code not listed falls to Rain.
        val weatherKind = when (weatherCode) {
            0 -> WeatherKind.Clear
            in 1..2 -> WeatherKind.PartlyCloudy
            3 -> WeatherKind.Cloudy
            45,
            48 -> WeatherKind.Fog

            in 71..77,
            85,
            86 -> WeatherKind.Snow

            in 95..99 -> WeatherKind.Thunder
            else -> WeatherKind.Rain
        }
        // When is_day is missing, the reading counts as daytime.
        val isDay = current.optInt("is_day", 1) == 1

        return WeatherData(
            celsius = temperature,
            kind = weatherKind,
            day = isDay,
            high = optRoundedInt(daily, "temperature_2m_max"),
            low = optRoundedInt(daily, "temperature_2m_min"),
            fetchedAt = 0L,
        )
    }

    /**
     * The running city job is always cancelled first, so passing false just stops it. A new job
     * starts only when enabled is true and init has run.
     */
    fun refreshPlace(enabled: Boolean) {
        var previous = cityJob
        if (previous != null) previous.cancel(null)
        cityJob = null
        if (!enabled) return
        if (!started) return
        cityJob = scope.launch(block = RefreshLoop(2, null, 0))
    }

    /**
     * Only a SocketTimeoutException is retried, and only once. Other errors, and a second timeout,
     * are thrown to the caller.
     */
    fun fetchText(url: String): String {
        return try {
            httpGet(url)
        } catch (error: IOException) {
            // Retry once when the connection times out.
            if (error !is SocketTimeoutException) throw error
            httpGet(url)
        }
    }

    fun httpGet(url: String): String {
        val connection = URL(app.net.HostOverride.apply(url)).openConnection() as HttpURLConnection
        connection.connectTimeout = 8000
        connection.readTimeout = 10000
        try {
            // Reading responseCode sends the request. A status outside 200–299 throws before the
            // body is read, and finally disconnects on both paths.
            val code = connection.responseCode
            if (code !in 200..299) throw HttpException("HTTP $code")
            return connection.inputStream.use { body ->
                String(body.readBytes(), Charsets.UTF_8)
            }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Reads the first entry of the named array. A missing object or array, or a first entry that
     * is not a number (optDouble gives NaN), yields null. For example, [21.6] gives 22.
     */
    fun optRoundedInt(json: JSONObject?, key: String): Int? {
        if (json == null) return null
        val array = json.optJSONArray(key)
        if (array == null) return null
        val value = array.optDouble(0)
        return if (!value.isNaN()) value.roundToInt() else null
    }

    /**
     * Returns null under three hours (10800000 ms). Otherwise it gives whole hours rounded down,
     * so 3.5 hours gives 3.
     */
    fun hoursSinceFetch(data: WeatherData, nowMillis: Long): Int? {
        if (nowMillis - data.fetchedAt < 10800000L) return null
        return (nowMillis - data.fetchedAt).div(3600000L).toInt()
    }

    fun status(): String {
        if (!started) return "not started in this process"
        // This is true only while weatherState holds a reading under 12 hours old.
        val hasWeatherFromThisRun = cachedWeather(System.currentTimeMillis()) != null
        val isChosen = chosenState.value
        val hasCoordinates = !prefs.getFloat("lat", Float.NaN).isNaN()
        val readAge = formatAge(prefs.getLong("fetched_at", 0L))
        val attemptAge = formatAge(lastAttemptMillis)
        val result = lastResult
        val inFlight = fetchJob?.isActive == true
        return "shown=$hasWeatherFromThisRun chosen=$isChosen located=$hasCoordinates; read $readAge; attempt $attemptAge, result=$result, inFlight=$inFlight"
    }

    /**
     * A value of 0 gives "never". Otherwise the minutes are rounded down, so an age of 150000 ms
     * reads "2 min ago".
     */
    fun formatAge(whenMillis: Long): String {
        if (whenMillis == 0L) return "never"
        val ageMillis = System.currentTimeMillis() - whenMillis
        val minutes = ageMillis / 60000
        return "$minutes min ago"
    }

    /**
     * Loads the current weather (AerialTask kind 10); on failure hands the short reason to
     * [report] and gives null.
     */
    suspend fun loadWeather(report: (String?) -> Unit): WeatherData? {
        // The task fills the ObjectRef with a reason, and report receives it only when no data
        // comes back.
        val reason = kotlin.jvm.internal.Ref.ObjectRef<String?>()
        val data = kotlinx.coroutines.coroutineScope { AerialTask(reason, null, 10).invoke(this) } as WeatherData?
        if (data == null) report(reason.element)
        return data
    }

    // The phone page's names (PhoneWebHandler reads them as fields): the place, whether it was
    // chosen by hand, and the current weather.
    @JvmField
    val place = placeState
    @JvmField
    val placeChosen = chosenState
    @JvmField
    val current = weatherState
}
