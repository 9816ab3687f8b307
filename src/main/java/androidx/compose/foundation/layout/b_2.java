package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** The box content scope (BoxScopeInstance) under the name the callers use. */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** Modifier.matchParentSize() inside the box. */
    public Modifier a() {
        return BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
    }

    /** Modifier.align(alignment) inside the box. */
    public Modifier b(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
