package app.home

/** PageWorker's name for the home's overlay state (Idle when nothing is open). */
typealias HomeState = OverlayState
