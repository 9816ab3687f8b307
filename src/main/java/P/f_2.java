package P;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Static facade that R8 merged from several libraries. Here are the Kotlin standard library
 * members (kotlin.ResultKt and kotlin.collections.CollectionsKt); the Compose and AndroidX members
 * (a, d, H, r) belong with them in this class.
 */
public final class f_2 {
    private f_2() {
    }

    public static int E(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List M(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List N(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void a0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void b0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static ArrayList f(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static List h(List builder) {
        return CollectionsKt.build(builder);
    }

    public static Object t(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** BackHandler(enabled, onBack): androidx.activity.compose.BackHandlerKt.BackHandler. */
    public static void a(boolean enabled, Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }

    /** The key event's type (Compose KeyEventType value: 2 down, 1 up, 0 unknown). */
    public static int H(android.view.KeyEvent event) {
        return ComposeKeys.keyType(event);
    }

    /** VelocityTracker.addPointerInputChange(change, offset) on the app's tracker copy. */
    public static void d(app.wallpaper2.StreamRecord tracker, androidx.compose.ui.input.pointer.PointerInputChange change, long offset) {
        ComposePointers.addPointerChange(tracker, change, offset);
    }

    /**
     * emoji2's font-provider lookup for a font request, merged here by R8 (aerial.mitv.DispatchTask
     * kind 3, which nothing builds). The app ships no emoji font provider: none is found.
     */
    public static Z0.r_2 r(Object fontRequest) {
        return null;
    }
}
