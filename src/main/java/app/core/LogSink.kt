package app.core

/** The diagnostic log under the name the video wallpaper code uses (LogSink.d). */
typealias LogSink = AppLog
