/*
 * Adapts the ComposeUiNode.Companion node constructor and four property setters into the w_2 and
 * d_2 function types, built once when the class loads. Each static field holds one adapted
 * function, and each getter a() to e() returns one of those fields. Getter letters do not match
 * field letters: b() returns f, c() returns e, d() returns c and e() returns d.
 */
package l0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion: the node constructor and the property setters. The callers read them
 * both as fields and through getters, under different letters.
 */
public final class e_2 {
    /** Constructor */
    public static final w_2 b = factory(ComposeUiNode.Companion.getConstructor());
    /** SetModifier */
    public static final d_2 c = setter(ComposeUiNode.Companion.getSetModifier());
    /** SetResolvedCompositionLocals */
    public static final d_2 d = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    /** SetMeasurePolicy */
    public static final d_2 e = setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    /** SetCompositeKeyHash */
    public static final d_2 f = setter(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private e_2() {
    }

    public static w_2 a() {
        return b;
    }

    public static d_2 b() {
        return f;
    }

    public static d_2 c() {
        return e;
    }

    public static d_2 d() {
        return c;
    }

    public static d_2 e() {
        return d;
    }

    /**
     * The method reference wraps the library's Function0, so each invoke on the returned w_2 calls
     * the library constructor again.
     */
    private static w_2 factory(Function0<? extends ComposeUiNode> constructor) {
        return constructor::invoke;
    }

    @SuppressWarnings("unchecked")
    private static d_2 setter(Function2<ComposeUiNode, ?, Unit> block) {
        // The cast through wildcards only changes the static generic type, so nothing is checked
        // here.
        Function2<Object, Object, Unit> target = (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) block;
        return target::invoke;
    }
}
