package app.home

import aerial.mitv.InputSource
import aerial.mitv.TvSource

/*
 * The home code's other names for existing types: the overlay state it calls PinState, its idle
 * value PinIdle and its kids chooser PinUnlocked, and a TV input's kind and device name as type
 * and detail.
 */

typealias PinState = OverlayState

typealias PinIdle = Idle

/**
 * The state after the PIN in which updateLists lists every tile (hidden ones and all inputs
 * included): the kids app chooser, SortScreen, which the kids setup opens after the PIN
 * (NavigationAction 27 and 28) and whose list (widgets) is those tiles.
 */
typealias PinUnlocked = SortScreen

val TvSource.type: InputSource get() = kind

val TvSource.detail: String? get() = deviceName
