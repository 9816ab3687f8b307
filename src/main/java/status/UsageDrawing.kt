package status

/** The progress task's name for the updater (setFill is its state setter). */
typealias UsageDrawing = updates.AerialUpdater
