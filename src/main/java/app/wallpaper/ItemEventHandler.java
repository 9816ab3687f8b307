/*
 * A two-argument callback for an entry menu, where kind picks the action. Kind 0 closes the menu,
 * then stores under the id a SourceLook built from the given PlayerArt. Any other kind renames the
 * entry to the given name and then closes the menu.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemEventHandler implements o3.e_2 {
    public final home.EntryMenu item;
    public final home.HomeViewModel store;
    public final int kind;

    public ItemEventHandler(home.HomeViewModel store, home.EntryMenu item, int kind) {
        this.kind = kind;
        this.store = store;
        this.item = item;
    }

    @Override
    public final Object i(Object obj1, Object obj2) {
        int kind = this.kind;
        Unit unit = Z2.o_2.a;
        home.EntryMenu item = this.item;
        home.HomeViewModel store = this.store;
        String key = (String)obj1;
        switch(kind) {
            case 0: {
                catalog.PlayerArt art = (catalog.PlayerArt)obj2;
                p3.j_2.e(key, "id");
                EntryActions.closeMenu(store, item);
                MutableState a1 = app.launcher.SourceLookStore.local;
                // A null art stores null under the key rather than a SourceLook with no art.
                app.launcher.SourceLook state1 = art != null ? new app.launcher.SourceLook(art, null):null;
                app.launcher.SourceLookStore.put(key, state1);
                break;
            }default: {
                String  str = (String)obj2;
                p3.j_2.e(key, "id");
                p3.j_2.e(str, "name");
                // Here the rename runs before closeMenu, the reverse of kind 0's order.
                store.rename(key, str);
                EntryActions.closeMenu(store, item);
            }
        }
        return unit;
    }
}
