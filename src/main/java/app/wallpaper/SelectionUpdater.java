/*
 * Handles a click on a launcher entry, with three outcomes depending on key. With no key, a plain
 * entry goes to onSelect with its bounds, while a folder entry saves its name and index and opens
 * a FolderOverlay. With a key naming another entry, the store moves the item by the index gap and
 * focus is requested for the key. With the entry's own key, the moving key and folder are cleared.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableState;

import java.util.HashMap;
import java.util.List;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionUpdater implements o3.c_2 {
    public final Function2 onSelect;
    public final app.launcher.AppEntry item;
    public final MutableState indexState;
    public final MutableState titleState;
    public final String key;
    public final int index;
    public final HashMap pathMap;
    public final home.HomeViewModel store;
    public final List itemList;

    public SelectionUpdater(String key, app.launcher.AppEntry item, Function2 onSelect, int index, home.HomeViewModel store, List itemList, MutableState titleState, MutableState indexState, HashMap pathMap) {
        this.key = key;
        this.item = item;
        this.onSelect = onSelect;
        this.index = index;
        this.store = store;
        this.itemList = itemList;
        this.titleState = titleState;
        this.indexState = indexState;
        this.pathMap = pathMap;
    }

    @Override
    public final Object a(Object obj) {
        app.launcher.AppEntry item = this.item;
        String key = item.packageName;
        HashMap pm = this.pathMap;
        Rect bounds = (Rect) obj;


        String pkg = this.key;
        int index = this.index;
        home.HomeViewModel app = this.store;
        if (pkg == null) {
            app.launcher.Folder folder = item.folder;
            if(folder == null) {
                this.onSelect.invoke(item, bounds);
            } else {
                titleState.setValue(key);
                indexState.setValue(index);
                home.FolderOverlay folderActivity = new home.FolderOverlay(folder.id);
                app.overlay.setValue(folderActivity);
            }
        } else if(!pkg.equals(item.packageName)) {
            List list = this.itemList;
            // scrollIndex is the position of the entry whose package name equals key, or -1 when
            // none matches. For example, this entry at index 5 with the key at 2 gives moveBy(3),
            // and a missing key gives moveBy(6).
            int scrollIndex = -1;
            int idx = 0;
            for(Object i: list) {
                if(p3.j_2.a(((app.launcher.AppEntry) i).packageName , pkg)) {
                    scrollIndex = idx;
                    break;
                }
                idx++;
            }
            app.moveBy(index - scrollIndex);
            try {
                // Errors from finding or using the requester go to P.f_2.t, so they do not escape
                // the click after the move has already happened.
                R.t_2.b(EntryActions.requesterFor(pm, pkg));
            } catch (Throwable throwable) {
                P.f_2.t(throwable);
            }
        } else {
            app.movingKey.setValue(null);
            app.movingFolder.setValue(null);
        }
        return Z2.o_2.a;
    }
}
