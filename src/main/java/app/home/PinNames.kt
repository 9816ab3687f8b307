package app.home

import aerial.mitv.InputSource
import aerial.mitv.TvSource

/*
 * The home code's other names for existing types: the overlay state it calls PinState, its idle
 * value PinIdle, and a TV input's kind and device name as type and detail.
 */

typealias PinState = OverlayState

typealias PinIdle = Idle

val TvSource.type: InputSource get() = kind

val TvSource.detail: String? get() = deviceName
