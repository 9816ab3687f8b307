package l0;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode: the callers read only its Companion. */
public final class f_2 {
    public static final ComposeUiNode.Companion f = ComposeUiNode.Companion;

    private f_2() {
    }
}
