@file:JvmMultifileClass
@file:JvmName("HomeSettingsComposablesKt")

package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The settings content that app.wallpaper.ContentLambda's variant 1 restarts (a view model, two
 * maps, two callbacks, a modifier). Nothing builds that variant and no body for it is named
 * anywhere in the code (no evidence of what it draws), so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SettingsContent(
    viewModel: SettingsViewModel,
    first: Map<*, *>,
    second: Map<*, *>,
    onFirst: Function1<Any?, Any?>,
    onSecond: Function1<Any?, Any?>,
    modifier: Modifier,
) {
}
