/*
 * Keeps process-wide statics: a Compose state object and a reassignable Context reference.
 */
package app.launcher;

import androidx.compose.runtime.MutableState;

import android.content.Context;

public abstract class AppContextHolder {

    public static final MutableState appScope = A.b_2.t(a3.x_2.i);

    public static Context context;
}
