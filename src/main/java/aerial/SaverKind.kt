package aerial

/** MainActivity's name for the screensaver kind: the one enum app.wallpaper2.AerialMode. */
typealias SaverKind = app.wallpaper2.AerialMode
