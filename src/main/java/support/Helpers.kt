package support

import android.view.View
import android.view.ViewParent

/** Helpers under j1/ComposeHelpersKt.kt's names (Guava/Media3 checked add, the view parent). */
object Helpers {
    /** a + b, failing on int overflow. */
    fun checkedAdd(a: Int, b: Int): Int = Math.addExact(a, b)

    /**
     * The view's parent (androidx core-viewtree's disjoint-parent tag is not on this build's class
     * path, so only the plain parent is followed).
     */
    fun viewParent(view: View): ViewParent? = view.parent
}
