package app.media.extract

/** A bit reader over a byte array (j1/ComposeHelpersKt.kt's name for Media3's ParsableBitArray). */
typealias BitReader = androidx.media3.common.util.ParsableBitArray
