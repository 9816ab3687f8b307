package ui

/** The screensaver playlist's player holder (app.wallpaper.PlayerHolder2). */
typealias AerialPlayerState = app.wallpaper.PlayerHolder2
