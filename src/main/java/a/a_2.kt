package a

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.testTag
import app.core.dismissOnOutsideClick
import app.core.PressableSurface
import app.film.GlassState

/** Modifier helpers, list index checks and the app's Pressable under the name the callers use. */
object a_2 {
    /** Resolves composed modifiers and composition locals of a modifier for a layout node. */
    @JvmStatic
    fun I(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Modifier.testTag(tag) */
    @JvmStatic
    fun t(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    /** A click on this area does nothing, so it does not reach what lies beneath; it takes no
     *  focus, so Back leaves the focus on the controls inside it. */
    @JvmStatic
    fun s(modifier: Modifier): Modifier = dismissOnOutsideClick(modifier) {}

    /** A click on this area (the space outside an open folder) runs onClick, with no press
     *  indication; it takes no focus, so Back reaches the folder's back handler at once. */
    @JvmStatic
    fun u(modifier: Modifier, onClick: Function0<*>): Modifier = dismissOnOutsideClick(modifier, onClick)

    /** Checks that index is in 0 until size. */
    @JvmStatic
    fun o(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /** Checks that fromIndex..toIndex is a range inside 0..size. */
    @JvmStatic
    fun q(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /** The app's Pressable (AppHelper.PressableSurface). */
    @JvmStatic
    @Composable
    fun f(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        focusRequester: FocusRequester? = null,
        focusScale: Float = 1.05f,
        onFocusChanged: ((Boolean) -> Unit)? = null,
        contentDescription: String? = null,
        content: @Composable RowScope.(GlassState) -> Unit,
    ) {
        PressableSurface(onClick, modifier, enabled, focusRequester, focusScale, onFocusChanged, contentDescription, content)
    }

    /**
     * The same Pressable for content the Java callers build as a ComposableLambda (I.k_2.e): the
     * lambda is the content itself.
     */
    @JvmStatic
    @Composable
    fun f(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        focusRequester: FocusRequester? = null,
        focusScale: Float = 1.05f,
        onFocusChanged: ((Boolean) -> Unit)? = null,
        contentDescription: String? = null,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        PressableSurface(onClick, modifier, enabled, focusRequester, focusScale, onFocusChanged, contentDescription, content)
    }
}
