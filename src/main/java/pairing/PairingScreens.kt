package pairing

/* The pairing section's dialog content and settings-button restart (apple.remote, pending). */

typealias PairingDialogContent = apple.remote.ScreenLambda

typealias ButtonRestart = apple.remote.ContentLambda
