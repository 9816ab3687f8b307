package F2

/** The updater's callbacks: app.settings.ListItemCallback (kind 8 stores a fetched latest version). */
typealias CallbackLambda = app.settings.ListItemCallback
