package widget

/**
 * The state DeferredAction kind 6 hands a float progress to (state.slider.update(p)). No code
 * here builds DeferredAction kind 6 and nothing names the slider behind it, so this only keeps
 * the last progress it was given.
 */
class SliderState {
    @JvmField
    val slider = Slider()

    class Slider {
        var progress = 0f
            private set

        fun update(value: Float) {
            progress = value
        }
    }
}
