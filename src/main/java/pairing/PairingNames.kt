package pairing

/* The Apple Remote pairing section's names (j1/ComposeHelpersKt.kt) for the apple.remote classes. */

typealias PairingService = apple.remote.AppleRemoteIdentity

typealias PairingState = apple.remote.State

typealias PairingStatus = apple.remote.Phase

/** A settings button's default boundary-key handler: leaves every key. */
typealias NoKeyHandler = apple.remote.KeyEventFilter
