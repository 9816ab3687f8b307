package labels

import androidx.compose.runtime.Composer
import j1.basicText
import ui.TextStyles

/** Button contents (Pressable's RowScope.(state) block). 2: a settings button's label text. */
class LabelContent(val kind: Int, val label: String) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, state: Any?, composer: Composer, changed: Int) {
        if (kind != 2) throw IllegalStateException("LabelContent kind $kind")
        basicText(label, null, TextStyles.body, null, 0, false, 0, 0, composer, 0, 1018)
    }
}
