/*
 * Lets a Java caller, which passes a composer and one changed int, reach the composable
 * HomeSettingsScreen: the arguments go into a composable lambda that is invoked in its compiled
 * form.
 */
@file:JvmMultifileClass
@file:JvmName("HomeSettingsComposablesKt")

package app.focus

import aerial.mitv.StandbyPolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.home.FocusArea

/**
 * HomeSettingsScreen as HomeScreenKt (Java) calls it: one changed int where the compiled
 * composable takes two.
 */
fun HomeSettingsScreen(
    enabled: Boolean,
    focusArea: FocusArea,
    onExit: () -> Unit,
    hiddenCount: Int,
    onHiddenApps: () -> Unit,
    onLockHome: (Any?) -> Unit,
    onScreensaverStart: () -> Unit,
    onPinChoice: (Any?) -> Unit,
    onKidsSetup: () -> Unit,
    standbyPolicy: StandbyPolicy,
    onUpdate: () -> Unit,
    onWallpaperMenu: (Any?) -> Unit,
    active: Boolean,
    composer: Composer,
    changed: Int,
) {
    // The lambda captures the thirteen arguments, so only the composer and the flag pass through
    // the cast call.
    val content: @Composable () -> Unit = {
        HomeSettingsScreen(
            enabled, focusArea, onExit, hiddenCount, onHiddenApps, onLockHome, onScreensaverStart,
            onPinChoice, onKidsSetup, standbyPolicy, onUpdate, onWallpaperMenu, active,
        )
    }
    // Only the lowest bit of changed is passed on: 7 becomes 1, and 6 becomes 0.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
