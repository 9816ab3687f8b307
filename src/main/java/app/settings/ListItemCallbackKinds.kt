@file:OptIn(InternalComposeApi::class)

package app.settings

import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.unit.IntSize
import app.restriction.KidsRestrictions
import app.wallpaper.SchedulePanels
import app.wallpaper2.Wallpaper
import updates.AerialUpdater
import updates.ReleaseNotes

/**
 * The app's two-argument lambdas that R8 merged into one class, chosen by [index]. This is the
 * built copy of app/settings/ListItemCallback.java: that file stays pending because the same class
 * also holds library lambdas (Compose's saveable-state and text savers, the coroutine context's
 * plus and toString folds, Media3's cache-span order: kinds 5, 6 and 9 to 29) which name the
 * libraries' private classes and fields; the libraries run their own copies of those. The app's
 * kinds below have the bodies of the Java file.
 *
 * It is a raw Function2 to Java (o3.e_2), as the Java class was: TransformMapper hands kind 0 to
 * SizeTransform as its size-spec factory.
 */
class ListItemCallback(@JvmField val index: Int, @Suppress("UNUSED_PARAMETER") ignored: Byte) : o3.e_2 {

    override fun i(p0: Any?, p1: Any?): Any? = when (index) {
        // Both sizes are ignored: every size change snaps (a tween of 0 ms).
        0 -> tween<IntSize>(durationMillis = 0)
        1 -> {
            val composer = p0 as Composer
            val changed = p1 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val blockTitle = k.z_2.E(2131493013, composer)
                val blockOthers = KidsRestrictions.getBlockOthers()
                // The click callbacks are created once and stored in the composer.
                var blockClick = composer.rememberedValue()
                if (blockClick === Composer.Empty) {
                    blockClick = A.J_2(14)
                    composer.updateRememberedValue(blockClick)
                }
                SchedulePanels.OptionRow(blockTitle, blockOthers, null, blockClick as Function0<*>, composer, 3072, 4)
                val allowTitle = k.z_2.E(2131493012, composer)
                val allowOthers = !KidsRestrictions.getBlockOthers()
                var allowClick = composer.rememberedValue()
                if (allowClick === Composer.Empty) {
                    allowClick = A.J_2(15)
                    composer.updateRememberedValue(allowClick)
                }
                SchedulePanels.OptionRow(allowTitle, allowOthers, null, allowClick as Function0<*>, composer, 3072, 4)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // The key of a wallpaper column: the id of the wallpaper in the pair's first element.
        3 -> {
            p0 as Int
            ((p1 as Pair<*, *>).first as Wallpaper).id
        }
        // Newest version first: -1 when the first notes are newer, 1 when the second are, else 0.
        7 -> {
            val newNotes = p0 as ReleaseNotes
            val oldNotes = p1 as ReleaseNotes
            when {
                AerialUpdater.isNewer(newNotes.version, oldNotes.version) -> -1
                AerialUpdater.isNewer(oldNotes.version, newNotes.version) -> 1
                else -> 0
            }
        }
        // Stores the fetched latest version and when it was checked; latest holds it only while it
        // is newer than this build.
        8 -> {
            val newVersion = p0 as String
            val checkedAt = p1 as Long
            val edit = AerialUpdater.prefs.edit()
            edit.putString("latest", newVersion)
            edit.putLong("checked_at", checkedAt)
            edit.apply()
            AerialUpdater.latest.value =
                if (AerialUpdater.isNewer(newVersion, AerialUpdater.currentVersion)) newVersion else null
            AerialUpdater.refreshNotes()
            Unit
        }
        // Kinds 2 and 4 draw and restart HomeSettingsComposablesKt.SettingsContent, a composable
        // the first commit does not hold; the others are the library lambdas named above.
        else -> throw IllegalArgumentException("ListItemCallback kind $index")
    }
}
