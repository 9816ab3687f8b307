package A

/** The updater's name for app.aerial.AerialSuspendLambda (kind 6 downloads and installs the update). */
typealias AerialSuspendLambda = app.aerial.AerialSuspendLambda
