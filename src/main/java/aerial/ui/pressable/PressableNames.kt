package aerial.ui.pressable

/** The state a Pressable hands to its content (active = focused or pressed). */
typealias PressableState = app.film.GlassState
