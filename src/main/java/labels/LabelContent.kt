package labels

import aerial.ui.PressableRenderer
import androidx.compose.runtime.Composer

/**
 * Button contents (Pressable's RowScope.(state) block). 2: a settings button's label, which is
 * PressableRenderer's kind 2 (its default branch: the label chip following the button's focus).
 */
class LabelContent(val kind: Int, val label: String) : (Any?, Any?, Composer, Int) -> Unit {
    private val body = PressableRenderer(kind, label)

    override fun invoke(scope: Any?, state: Any?, composer: Composer, changed: Int) {
        body.invoke(scope, state, composer, changed)
    }
}
