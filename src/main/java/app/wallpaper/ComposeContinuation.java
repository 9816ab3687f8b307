/*
 * Keeps the saved locals and resume position of a suspended WallpaperKt.tryCatchUp call between
 * suspensions. When m is called with the resumed result, it stores that result, sets the sign bit
 * of label, and calls tryCatchUp again with this object as the continuation argument.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import androidx.compose.animation.core.Animatable;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class ComposeContinuation extends g3.c_2 {
    public Pair continuationScope;
    public boolean flagA;
    public Context context;
    public Animatable dataSource;
    public MutableState stateA;
    public MutableState stateB;
    public MutableState stateC;
    public boolean flagB;
    public boolean flagC;

    // result of the resumed call; the sign bit of label marks a resumption
    public Object result;

    public int label;

    public ComposeContinuation(Continuation cont) {
        super(cont);
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only this object carries values into the call; the other ten arguments are null or
        // false.
        return WallpaperKt.tryCatchUp(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                this
        );
    }
}
