/*
 * Opens an EntryMenu overlay for one launcher entry. Given the entry's bounds, it records the
 * entry's package name and index in the two states and shows a menu at those bounds. It does so
 * only when key is null, KidsRestrictions is not active and the store is not busy.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function1;

public final class PlaybackStateUpdater implements o3.c_2 {
    public final app.launcher.AppEntry item;
    public final MutableState indexState;
    public final MutableState titleState;
    public final String key;
    public final int index;
    public final home.HomeViewModel store;

    public PlaybackStateUpdater(String key, home.HomeViewModel store, app.launcher.AppEntry item, int idx, MutableState titleState, MutableState indexState) {
        this.key = key;
        this.store = store;
        this.item = item;
        this.index = idx;
        this.titleState = titleState;
        this.indexState = indexState;
    }

    @Override
    public final Object a(Object obj) {
        app.launcher.AppEntry item = this.item;
        String key = item.packageName;


        Rect bounds = (Rect)obj;
        String src = this.key;

        if(src == null && !app.restriction.KidsRestrictions.isActive()) {
            home.HomeViewModel store = this.store;
            if(!store.isBusy()) {
                titleState.setValue(key);
                indexState.setValue(index);
                // A null Rect falls back to S.c_2.e, so the menu always receives bounds.
                if(bounds == null) bounds = S.c_2.e;
                home.EntryMenu state = new home.EntryMenu(key, bounds, null);
                store.overlay.setValue(state);
            }
        }

        return Z2.o_2.a;
    }
}
