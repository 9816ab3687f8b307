package remote

/** MainActivity's name for the Apple-remote receiver's phase. */
typealias RemotePhase = apple.remote.Phase
