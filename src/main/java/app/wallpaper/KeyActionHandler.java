/*
 * A one-argument handler for entry actions on a key, where kind selects one of seven branches
 * acting on the HomeViewModel. Kind 0 switches the overlay into a move state for the key. The
 * other branches call EntryActions.closeMenu before or after their own work: hiding the key,
 * applying the entry's artwork, handing an EntryKeyTask to z3.C_2.q, selecting the entry's art or
 * key, or forwarding the key or id to the store.
 */
package app.wallpaper;

import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class KeyActionHandler implements o3.c_2 {
    public final int kind;
    public final home.HomeViewModel store;
    public final home.EntryMenu item;

    public KeyActionHandler(home.HomeViewModel store, home.EntryMenu item, int kind) {
        this.kind = kind;
        this.store = store;
        this.item = item;
    }

    @Override
    public final Object a(Object o1) {
        int kind = this.kind;
        Unit unit = Z2.o_2.a;
        home.EntryMenu item = this.item;
        home.HomeViewModel store = this.store;
        String key = (String)o1;
        switch(kind) {
            case 0: {
                p3.j_2.e(key, "it");
                // data holds the menu's folderId, or null when there is no menu or it has no
                // folder; it picks the overlay and is stored as movingFolder.
                Object data = null;
                if(item != null) {
                    String folderId = item.folderId;
                    data = folderId;
                }
                store.getClass();
                // Inside a folder the overlay stays on that folder; otherwise NoOverlay is shown.
                Object screen = data != null ? (
                        new home.FolderOverlay(((String)data))
                )
                        : home.NoOverlay.INSTANCE;
                store.overlay.setValue(screen);
                store.movingKey.setValue(key);
                store.movingFolder.setValue(data);
                break;
            }
            case 1: {
                String look = key;
                p3.j_2.e(look, "key");
                EntryActions.closeMenu(store, item);
                W.a_2 q = store.hiddenStore;
                // hiddenStore.d is replaced with the result of a3.E_2.j0 on the current set and
                // the key, and q.r() runs before store.refresh, so refresh sees the new set.
                q.d = a3.E_2.j0(((Set)q.d), look);
                q.r();

               store.refresh();
                break;
            }
            case 2: {
                String str = key;
                p3.j_2.e(str, "key");
                EntryActions.closeMenu(store, item);
                app.launcher.AppEntry e = store.findEntry(str);
                // An entry that is not found, or has no artwork, gets nothing beyond the closed
                // menu.
                if(e != null) {
                    common.Artwork playerArt = e.artwork;
                    if(playerArt != null) {
                        store.applyArtwork(playerArt, false);
                    }
                }
                break;
            }
            case 3: {
                String key2 = key;
                p3.j_2.e(key2, "key");
                EntryActions.closeMenu(store, item);
                // The task is handed over with the view model's scope, not with any scope tied to
                // the menu just closed.
                z3.C_2.q(androidx.lifecycle.ViewModelKt.getViewModelScope(store), null, new EntryKeyTask(key, null, 3), 3);
                break;
            }
            case 4: {
                p3.j_2.e(key, "key");
                EntryActions.closeMenu(store, item);
                app.launcher.AppEntry entry = store.findEntry(key);
                common.Artwork playerArt = entry != null ? entry.artwork : null;
                // With artwork, the art id goes in the third argument, or null when p3.j_2.a
                // matches it to defaultArtId(). Without artwork but with an entry, the key goes in
                // the second argument, or null when it matches defaultKey(). The last argument is
                // 1 or 2 respectively.
                if(playerArt != null) {
                    String id = playerArt.id;
                    prefs.Defaults defaults = prefs.Defaults.INSTANCE;
                    home.HomeViewModel.select(store, null, p3.j_2.a(id, prefs.Defaults.defaultArtId())?null:id, 1);
                } else if(entry != null) {
                    prefs.Defaults defaults = prefs.Defaults.INSTANCE;
                    String name = prefs.Defaults.defaultKey();
                    home.HomeViewModel.select(store, p3.j_2.a(key, name) ? null:key, null, 2);
                }
                break;
            }
            case 5: {
                String lock = key;
                p3.j_2.e(lock, "key");
                // The store is updated before closeMenu, and the default branch keeps the same
                // order.
                store.onKeyChosen(lock);
                EntryActions.closeMenu(store, item);
                break;
            }
            default: {
                String id = key;
                p3.j_2.e(id, "id");
                store.onIdChosen(id);
                EntryActions.closeMenu(store, item);
                break;
            }
        }
        return unit;
    }
}
