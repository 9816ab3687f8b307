package app.wallpaper

import app.launcher.AerialTile
import app.restriction.AppSettings
import app.settings.UpdateCheckTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// FrameCacheUpdater's names for the home's layout constants and tile tasks.

/** The home's column count (4 under any restriction), read through the shared instance. */
internal val AppSettings.homeColumns: Int
    get() = AppSettings.getHomeColumns()

/** The width of the shelf's side buttons (HomeScreenKt.ButtonSize), as the grid takes it off twice. */
internal val ButtonSize: Float
    get() = HomeScreenKt.ButtonSize

/** The tile's corner radius (TileCards.cornerRadius), in dp. */
internal val TileCornerRadius: Float
    get() = TileCards.cornerRadius

/** The size grown to the lifted tile's even pixel grid (TileComponents.snapToGrid). */
internal fun Float.snapToGrid(): Int = TileComponents.snapToGrid(this)

/** A TileLoader not yet started (its completion comes when it runs). */
internal fun TileLoader(tile: AerialTile, width: Int, height: Int, cornerRadius: Float, rimSize: Float): TileLoader =
    TileLoader(tile, width, height, cornerRadius, rimSize, null)

/** Runs the tile's scaling body; its Result holds the scaled bitmap or the failure. */
@Suppress("UNCHECKED_CAST")
internal suspend fun TileLoader.run(): Any? =
    coroutineScope { (this@run as suspend CoroutineScope.() -> Any?).invoke(this) }

/** Runs UpdateCheckTask's body (the no-argument one: the icon caches are invalidated). */
@Suppress("UNCHECKED_CAST")
internal suspend fun UpdateCheckTask.run(): Any? =
    coroutineScope { (this@run as suspend CoroutineScope.() -> Any?).invoke(this) }
