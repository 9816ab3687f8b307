package tasks

/** MainActivity's name for its posted tasks: activity.MainActivityTask (same kinds). */
typealias ActivityTask = activity.MainActivityTask
