package app.core

/**
 * The home screen's key-input throttle setting, created by AppsViewModel with a limit of 7 and
 * handed out by AppsViewModel.inputThrottle(). It holds only the limit.
 */
class InputThrottle(val limit: Int)
