package apps

import app.launcher.ArtRenderer

// MainActivity's names for the launcher's holders.

typealias AppNames = app.launcher.AppNames
typealias IconStore = app.launcher.IconCache
typealias IconLibrary = app.launcher.IconCache2
/** The input tiles' looks, loaded once from the "settings" preferences. */
typealias Banners = app.launcher.SourceLookStore

/** The design scale and tile canvas size: the fields of ArtRenderer the tile art is drawn at. */
object DesignScale {
    var scale: Float
        get() = ArtRenderer.sizeScale
        set(value) {
            ArtRenderer.sizeScale = value
        }

    var tileWidth: Int
        get() = ArtRenderer.canvasWidth
        set(value) {
            ArtRenderer.canvasWidth = value
        }

    var tileHeight: Int
        get() = ArtRenderer.canvasHeight
        set(value) {
            ArtRenderer.canvasHeight = value
        }
}

/** Whether an implicit input intent is first resolved to an explicit one (MainActivity.resolveExplicitly). */
object IntentPolicy {
    @JvmField
    var resolveFirst = false
}
