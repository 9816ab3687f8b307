@file:JvmMultifileClass
@file:JvmName("WidgetContentKt")

package app.wallpaper

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import java.time.LocalDateTime

/**
 * The widgets' clock time (the aerial dream's overlay reads it): the same ticking time state as
 * the home clock (HomeChromeKt.rememberCurrentTime), remembered in the caller's composition.
 */
@Suppress("UNCHECKED_CAST")
fun rememberBatteryState(composer: Composer): MutableState<LocalDateTime> =
    HomeChromeKt.rememberCurrentTime(composer) as MutableState<LocalDateTime>
