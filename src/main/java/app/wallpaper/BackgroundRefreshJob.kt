/*
 * Holds coroutine bodies that keep shared app state current. One publishes a clock value every
 * second. One refreshes the weather: it fetches on the IO dispatcher, updates retry and failure
 * bookkeeping in WeatherRepository, and persists a successful reading to its preferences. One
 * writes the icon set and bumps IconCache2.version when the write reports a change. Most other
 * members only forward to the object they are given. The top-level factory maps a kind number to a
 * coroutine body and throws IllegalStateException for any kind other than 10.
 */
package app.wallpaper

import android.util.Log
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableLongState
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.launcher.IconCache2
import app.aerial.data.AerialTask
import app.wallpaper2.WallpaperController
import app.refresh.WeatherData
import app.refresh.WeatherRepository
import java.io.FileInputStream
import java.util.HashSet

/**
 * Coroutine bodies started from several places of the app.
 */
object BackgroundRefreshJob {
    /** Publishes the current time once a second, forever. */
    suspend fun tick(clock: MutableLongState): Nothing {
        // The loop has no exit, which is why the return type is Nothing; it ends only when the
        // coroutine is cancelled.
        while (true) {
            val n = System.currentTimeMillis()
            clock.longValue = n
            // Cancellation surfaces at this suspension point, so readers of the clock see values
            // roughly one second apart.
            delay(1000)
        }
    }

    suspend fun awaitJob(job: Job) {
        job.join()
    }

    /**
     * Hands the stream to the wallpaper controller.
     */
    suspend fun readFile(f: FileInputStream) = WallpaperController.importPhoto(f)

    suspend fun readWeather() {
        // The loader callback fills this in only if it reports a reason; otherwise a failure is
        // recorded as "failed (null)".
        var reason: String? = null
        val fetched = withContext(Dispatchers.IO) {
            WeatherRepository.loadWeather { reason = it }
        }
        // The saved place is applied after every attempt, whether it succeeds or fails, and only
        // when one is stored.
        val placeli = WeatherRepository.prefs.getString("place", null)
        if (placeli!= null) WeatherRepository.placeState.value = placeli
        // A failed fetch arms the retry and counts up; a success resets the count.
        WeatherRepository.retryEnabled = fetched == null
        // For example, two failures followed by a success give counts of 1, then 2, then 0.
        WeatherRepository.failureCount = if (fetched == null) WeatherRepository.failureCount + 1 else 0
        WeatherRepository.lastResult = if (fetched != null) "success" else "failed ($reason)"
        if (fetched != null) {
            val kind = fetched.kind
            Log.i("AerialWeather", "weather read")
            // The same timestamp goes into the in-memory state and into fetched_at, so the two
            // agree.
            val now = System.currentTimeMillis()
            WeatherRepository.weatherState.value = WeatherData(fetched.celsius, kind, fetched.day, fetched.high, fetched.low, now)
            WeatherRepository.prefs.edit {
                putLong("fetched_at", now)
                putInt("celsius", fetched.celsius)
                putString("kind", kind.name)
                putBoolean("day", fetched.day)
                // Preferences cannot hold a null Int, so a missing high or low is stored as
                // Int.MIN_VALUE, and a reader must map that value back to absent.
                putInt("high", fetched.high ?: Int.MIN_VALUE)
                putInt("low", fetched.low ?: Int.MIN_VALUE)
            }
        }
    }

    suspend fun pointer(node: f0.D_2) {
        with(node.y) { node.invoke() }
    }

    suspend fun animate(owner: n.y_2) {
        j1.g_2.u(owner, null)
    }

    suspend fun listen(owner: o.U_2) = coroutineScope {
        handleEvents(owner.f as B3.c_2)
    }

    suspend fun waitPhoto(owner: o.Y_2) {
        owner.d()
    }

    suspend fun o.c0_2.scrollTo(state: t.p_2, index: Int) {
        state.i(index)
    }

    suspend fun spin(owner: r1.i_2) {
        // This suspends until the spring settles within 0.5 of zero or the coroutine is cancelled.
        owner.j.animateTo(
            0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), sequentialAnimation = true
        )
    }

    /** Bumps the counter when the set was written. */
    suspend fun markSet(homeConfiguredIds: HashSet<String>) {
        // The AerialTask block runs on the IO dispatcher, and its result is cast to Boolean, so
        // any other result type throws ClassCastException.
        val changed = withContext(Dispatchers.IO, AerialTask(homeConfiguredIds, null, 13)) as Boolean
        if (changed) IconCache2.version.intValue = IconCache2.version.intValue + 1
    }

    suspend fun stream(owner: x.j_2): Nothing {
        val marker = i.A_2()
        // One marker is created per call and passed along with every collected value.
        owner.a.a.collect { value -> owner.handle(marker, value) }
    }

    suspend fun collect(owner: y0.c_2) {
        owner.a()
    }
}

/**
 * HomeLoader's job under the name it constructs: kind 10 writes the icon set of the home's apps
 * (markSet).
 */
fun BackgroundRefreshJob(ids: HashSet<String>, completion: Any?, kind: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    when (kind) {
        // The Boolean outcome of markSet is not returned; the body's only effect is the version
        // bump inside markSet.
        10 -> BackgroundRefreshJob.markSet(ids)
        else -> throw IllegalStateException("BackgroundRefreshJob kind $kind")
    }
}
