package F2

import app.settings.ListItemCallback

/**
 * The updater's callbacks: app.settings.ListItemCallback (kind 8 stores a fetched latest version).
 * Its one-argument constructor always makes kind 4, so the kind goes through the (kind, byte) one.
 */
fun CallbackLambda(kind: Int): ListItemCallback = ListItemCallback(kind, 0.toByte())
