package app.wallpaper

/**
 * The per-frame step of FloatAnimContinuation's animated scroll (consumed ref, scroll scope, kind):
 * the first commit's AnimatedValueUpdater, which scrolls by the change since the last frame and adds
 * what was consumed to the ref.
 */
typealias FloatAnimUpdate = AnimatedValueUpdater
