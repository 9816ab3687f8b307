package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.orchard.tv.MainActivity
import aerial.mitv.TvSource
import app.home.AppsViewModel
import app.home.StartupLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Unless [shown], takes [progress] to 1 over twenty seconds.
internal suspend fun revealSlowly(progress: Animatable<Float, AnimationVector1D>, shown: Boolean) {
    if (!shown) {
        // Twenty seconds; an already shown state is left where it is.
        progress.animateTo(1f, tween(20000, easing = l.v_2.b))
    }
}

// Clears the flag; with [build], sets it again ten seconds later.
internal suspend fun refreshFlag(releaseKnown: MutableState<Boolean>, build: Boolean) {
    releaseKnown.value = false
    if (!build) return
    delay(10000L)
    releaseKnown.value = true
}

// Loads the sources again off the main thread. They are shown when the view model has
// none yet or, with [build], when they differ from the ones it has; an empty load
// changes nothing.
internal suspend fun refreshSources(view: AppsViewModel, build: Boolean) {
    // The fields of each source that are compared.
    fun summary(list: List<TvSource>) =
        list.map { listOf(it.id, it.title, it.enabled, it.url, it.hidden) }

    val app = view.appContext
    val fresh = withContext(z3.K_2.a) {
        StartupLoader(app).load()
    }
    // && binds tighter than ||: a view model with no sources always takes the load, and otherwise
    // only with [build].
    if (fresh.isNotEmpty() &&
        (view.sources.value.isEmpty() || build && summary(fresh) != summary(view.sources.value))
    ) {
        view.sources.value = fresh
        view.updateLists()
    }
}

// While [build] holds, launches an update in the activity's view model every three seconds.
internal suspend fun keepRendering(activity: MainActivity, build: Boolean) {
    // [build] never changes inside the loop, so with true it runs until the coroutine is cancelled
    // at a delay.
    while (build) {
        delay(3000L)
        val model = activity.viewModel
        // Launched in the view model's scope, so an update already started is not cancelled with
        // this loop.
        model.viewModelScope.launch {
            model.updateLists()
        }
    }
}
