package app.tv.settings

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.AppScreen
import app.home.AppsViewModel
import app.home.SettingsCategory
import app.settings.CategoryPageContent
import app.settings.VisibilityContent
import java.time.LocalDateTime

/** The settings overlay of the home screen and its plain item list. */
object SettingsComposables {

    /**
     * The settings overlay: a 28 % scrim over the home screen (a click on it closes) and, sliding in from the end, the
     * settings column (CategoryPageContent) showing the pane for [screen]; [category] takes focus
     * when the Main pane opens. Back returns to the page above, and on Main (or through [action])
     * closes it; [callback] launches the intents the panes produce.
     */
    @JvmStatic
    @Composable
    fun settingsSection(
        shown: Boolean,
        screen: AppScreen,
        category: SettingsCategory,
        viewModel: AppsViewModel,
        now: LocalDateTime,
        callback: (Intent) -> Unit,
        action: () -> Unit,
        pageFlag: Boolean,
        middleFlag: Boolean,
        endFlag: Boolean,
    ) {
        // Back steps up a page (AerialTransmitter 2: Input settings to Inputs, the other pages to
        // Main); on Main it closes through [action].
        BackHandler(enabled = shown) { app.aerial.AerialTransmitter(screen, action, viewModel, 2).invoke() }
        Box(Modifier.fillMaxSize()) {
            AnimatedVisibility(shown, enter = fadeIn(), exit = fadeOut()) {
                VisibilityContent(action, 0).invoke(this as AnimatedVisibilityScope, currentComposer, 0)
            }
            AnimatedVisibility(
                shown,
                Modifier.align(Alignment.CenterEnd).padding(24.dp),
                enter = slideInHorizontally { it / 2 } + fadeIn(),
                exit = slideOutHorizontally { it / 2 } + fadeOut(),
            ) {
                // A closing panel's page takes no focus (a Home press sets its ready flag again
                // while it fades out).
                val page = CategoryPageContent(middleFlag, screen, viewModel, now, pageFlag && shown, category, callback, endFlag)
                page.invoke(this as AnimatedVisibilityScope, currentComposer, 0)
            }
        }
    }

    /** A column of settings items: each value shown as a line of text. */
    @JvmStatic
    @Composable
    fun itemList(values: List<*>) {
        Column(Modifier.padding(horizontal = 18.dp, vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            for (value in values) {
                BasicText(value.toString(), style = TextStyle(color = Color(0xB3FFFFFF), fontSize = 12.sp))
            }
        }
    }

    /**
     * settingsSection as the Java callers call it (HomeScreenKt, its restart SettingsSection): one
     * changed int where the compiled composable takes two.
     */
    @JvmStatic
    fun settingsSection(
        shown: Boolean,
        screen: AppScreen,
        category: SettingsCategory,
        viewModel: AppsViewModel,
        now: LocalDateTime,
        callback: (Intent) -> Unit,
        action: () -> Unit,
        pageFlag: Boolean,
        middleFlag: Boolean,
        endFlag: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            settingsSection(shown, screen, category, viewModel, now, callback, action, pageFlag, middleFlag, endFlag)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
