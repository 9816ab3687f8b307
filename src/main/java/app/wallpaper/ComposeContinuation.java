package app.wallpaper;

import android.content.Context;

public final class ComposeContinuation extends g3.c_2 {
    public Z2.h_2 continuationScope;
    public boolean flagA;
    public Context context;
    public l.c_2 dataSource;
    public A.l0_2 stateA;
    public A.l0_2 stateB;
    public A.l0_2 stateC;
    public boolean flagB;
    public boolean flagC;

    // result of the resumed call; the sign bit of label marks a resumption
    public Object result;

    public int label;

    public ComposeContinuation(e3.c_2 cont) {
        super(cont);
    }

    /**
     * Stores result and sets label's sign bit, then re-enters tryCatchUp. Every other argument is
     * null or false, and this continuation is passed last.
     */
    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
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
