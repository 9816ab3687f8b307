package C3

/** The updater's download progress task: app.flow.PeriodicTask(percent, completion), kind 2. */
internal typealias ProgressTask = app.flow.PeriodicTask
