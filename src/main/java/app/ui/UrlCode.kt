package app.ui

/**
 * A QR code for a URL: [size] modules a side, [modules] row by row (true = dark).
 */
class UrlCode(val url: String, val size: Int, val modules: BooleanArray) {

    /** Whether the module at column [x], row [y] is dark. */
    operator fun get(x: Int, y: Int): Boolean = modules[y * size + x]
}
