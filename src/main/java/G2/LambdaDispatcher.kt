package G2

/** The updater's one-argument lambdas: app.wallpaper.LambdaDispatcher (kind 12 logs an update-check line). */
typealias LambdaDispatcher = app.wallpaper.LambdaDispatcher
