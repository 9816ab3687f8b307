package app.launcher;

import A.v0_2;

import android.content.Context;

public abstract class AppContextHolder {

    public static final v0_2 appScope = A.b_2.t(a3.x_2.i);

    /**
     * Static, so whatever Context is stored here lives as long as the class.
     */
    public static Context context;
}
