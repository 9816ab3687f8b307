package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** AndroidView under the name the callers use. */
public final class a_2 {
    private a_2() {
    }

    /**
     * AndroidView(factory, modifier, onReset, onRelease, update) with onReset always left out.
     * The changed and default bits are those of the full function; a null update takes its
     * default through bit 16.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Function1 factory, Modifier modifier, Function1 onRelease, Function1 update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView((Function1<? super Context, ? extends View>) factory, modifier, null,
                (Function1<? super View, Unit>) onRelease, (Function1<? super View, Unit>) update, composer, changed, defaults | 4);
    }
}
