/*
 * Routes each emitted value to one of eight behaviours chosen by kind, with target holding the
 * object that behaviour acts on, cast to the type that kind expects. Kind 0 keeps one value and
 * aborts the upstream flow, and kind 1 forwards non-null values. The remaining kinds adjust an
 * index, step playback, fade in an animation, update a slider, or start and stop CEC listening. If
 * kind does not match the real type of target or value, the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import widget.SliderState
import app.wallpaper.FilmWrapper
import animation.AnimationSpecs
import androidx.compose.animation.core.Animatable
import ui.Palette
import app.aerial.IndexState
import app.restriction.AppSettings
import app.orchard.tv.MainActivity
import aerial.mitv.CecMonitor
import aerial.mitv.RootActivityChecker
import aerial.mitv.CecTask
import playback.CecMonitorPlayer
import kotlin.jvm.internal.Ref.ObjectRef

class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Keeps the value and stops the upstream flow
                (target as ObjectRef<Any?>).element = value
                // The exception carries this as its owner, so the operator collecting through this
                // instance can tell its own abort apart from another one. Only the first value is
                // kept, because no further emit reaches this branch.
                throw AbortFlowException(this)
            }
            1 -> {
                val downstream = target as FlowCollector<Any?>
                // Null values are dropped, so downstream only ever sees non-null items.
                if (value != null) {
                    downstream.emit(value)
                }
            }
            2 -> {
                val increment = (value as Number).toInt()
                val slider = target as IndexState
                // The number is added to the current value. For example, a current value of 3 and
                // an emitted -1 give 2, and toInt truncates any fractional value.
                slider.setValue(slider.getValue() + increment)
            }
            3 -> {
                val direction = (value as Number).toInt()
                val note = (target as FilmWrapper).film.player
                if (note != null) {
                    // A negative direction steps back, and zero or a positive direction steps
                    // forward.
                    if (direction < 0) note.onPrevious() else note.onNext()
                    // After the step, only a playback state of 1 triggers resume, and other states
                    // are left alone.
                    if (note.playbackState() == 1) {
                        note.resume()
                    }
                }
            }
            4 -> {
                val direction = (value as Number).toInt()
                val monitor = target as CecMonitorPlayer
                // With an empty queue the value is ignored, so nothing is stepped or resumed.
                if (monitor.queueSize() == 0) return
                if (direction < 0) monitor.onPrevious() else monitor.onNext()
                if (monitor.playbackState() == 1) {
                    monitor.resume()
                }
            }
            5 -> {
                val ready = value as Boolean
                val animator = target as Animatable<Float, *>
                // The fade runs only while alpha is below 1, so repeated true values don't restart
                // a finished fade, and false never fades out.
                if (ready && (animator.alpha.getValue() as Number).toFloat() < 1.0f) {
                    animator.animateTo(
                        1.0f,
                        AnimationSpecs.fade(1200, 2, Palette.accent)
                    )
                }
            }
            6 -> {
                val p = (value as Number).toFloat()
                val state = target as SliderState
                state.slider.update(p)
            }
            else -> {
                val active = value as Boolean
                if (active) {
                    val activity = target as MainActivity
                    if (AppSettings.showWeather() && RootActivityChecker.isRootActivityAvailable(activity)) {
                        CecMonitor.foregroundActivity = activity
                        // The listening flag is set before the post, so a second true value
                        // doesn't post another CecTask while one is already running.
                        if (!CecMonitor.listening) {
                            CecMonitor.listening = true
                            val lazyHandler = CecMonitor.handler
                            val handler = lazyHandler.value
                            handler.post(CecTask(0))
                        }
                    }
                } else {
                    // A false value stops listening whatever the weather setting or root-activity
                    // check says.
                    CecMonitor.stopListening()
                }
            }
        }
    }
}
