package app.tv.settings

/**
 * Kotlin callers that import app.tv.settings.TvUiUtils and write TvUiUtils.x: the multifile facade
 * class TvUiUtils is a JVM class only, so Kotlin reaches its parts through this object. Members are
 * added here, handing on to the top-level funs of the TvUiUtils parts, as those parts are written.
 */
typealias TvUiUtils = TvUiUtilsParts

object TvUiUtilsParts
