/*
 * Callback that records a chosen AppEntry. Calling b writes the entry's packageName into
 * nameState, the stored index into indexState and false into expandedState, then returns Z2.o_2.a.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableState;

import app.launcher.AppEntry;
import kotlin.jvm.functions.Function0;

public final class SetSelectedStateAction implements o3.a_2 {
    public final AppEntry item;
    public final int index;
    public final MutableState nameState;
    public final MutableState indexState;
    public final MutableState expandedState;

    public SetSelectedStateAction(AppEntry item, int index, MutableState nameState, MutableState indexState,
            MutableState expandedState) {
        this.item = item;
        this.index = index;
        this.nameState = nameState;
        this.indexState = indexState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object b() {
        this.nameState.setValue(item.packageName);
        indexState.setValue(index);
        // False is written whatever the previous value was, so calling b twice leaves the same
        // three values as calling it once.
        expandedState.setValue(Boolean.FALSE);
        return Z2.o_2.a;
    }
}
