package app.wallpaper

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.home.AppsViewModel
import app.home.Selection
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime

/**
 * Several two-argument callbacks and restart lambdas that R8 merged into one class, chosen by
 * [kind]. This is the built copy of app/wallpaper/StateChangeHandler.java: that file stays pending
 * because the same class also holds library lambdas (kind 5: the draggable node's pointer-move
 * handler; the default: the pager's scroll hand-on) which name Compose foundation's internal
 * classes and fields; the library runs its own copies of those. The app's kinds below have the
 * bodies of the Java file, and the constructors are the Java class's. Like the Java class it is a
 * raw Function2 to Java (o3.e_2).
 */
class StateChangeHandler(
    @JvmField val target: Any?,
    @JvmField val source: Any?,
    @JvmField val holder: Any?,
    @JvmField val kind: Int,
) : o3.e_2 {

    /** The first int is ignored; only the second selects the body. */
    constructor(target: Any?, source: Any?, holder: Any?, @Suppress("UNUSED_PARAMETER") ignored: Int, kind: Int) :
        this(target, source, holder, kind)

    constructor(string: String?, bitmapArt: ImageBitmap?, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") ignored: Int) :
        this(bitmapArt, string, modifier, 4)

    @Suppress("UNCHECKED_CAST")
    override fun i(p0: Any?, p1: Any?): Any? {
        when (kind) {
            // Restart of the frost veil (WidgetContentKt.drawFrostedPanel).
            0 -> {
                p1 as Int
                HomeChromeKt.BackdropVeil(
                    target as ImageBitmap?,
                    source as Function0<*>,
                    holder as Function0<*>,
                    p0 as Composer,
                    A.b_2.D(1),
                )
            }
            1 -> {
                val appsViewModel = target as AppsViewModel
                val selectedSource = source as Selection?
                val mutableState = holder as MutableState<Any?>
                val key = p0 as String
                val folderId = p1 as String?
                val folderKey = appsViewModel.createFolder(key, folderId)
                // The new folder key is stored only when there is no selected source or it has no
                // tag. Selection is updated either way.
                if (selectedSource?.tag == null) {
                    mutableState.value = folderKey
                }
                HomeScreenKt.updateSelection(appsViewModel, selectedSource)
            }
            // Restart of the PIN screen's content.
            2 -> {
                p1 as Int
                PinScreen.PinContent(
                    target as PinMode,
                    source as Function0<*>,
                    holder as Function0<*>,
                    p0 as Composer,
                    A.b_2.D(1),
                )
            }
            // Restart of the film overlay (ScreensaverKt.VideoOverlay).
            3 -> {
                p1 as Int
                HomeChromeKt.VideoOverlay(
                    target as PlayerHolder2,
                    source as LocalDateTime,
                    holder as Flow<*>,
                    p0 as Composer,
                    A.b_2.D(1),
                )
            }
            // Kind 4 restarts HomeSettingsComposablesKt.ConnectionStatus(text, art, modifier), a
            // composable the first commit does not hold; no file builds this kind.
            4 -> throw IllegalStateException("kind 4: ConnectionStatus is not written")
            // Kind 5 and the others are the library lambdas named above.
            else -> throw IllegalStateException("library kind $kind")
        }
        return Unit
    }
}
