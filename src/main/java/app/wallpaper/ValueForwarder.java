/*
 * Takes a string, closes the entry menu through EntryActions.closeMenu, and then passes the string
 * to callback. Each kind runs these same steps.
 */
package app.wallpaper;
import kotlin.jvm.functions.Function1;

public final class ValueForwarder implements o3.c_2 {
    public final Function1 callback;
    public final home.HomeViewModel store;
    public final home.EntryMenu item;
    public final int kind;

    public ValueForwarder(Function1 callback, home.HomeViewModel store, home.EntryMenu item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.store = store;
        this.item = item;
    }

    @Override
    public final Object a(Object obj) {
        int req = this.kind;
        String value = (String)obj;
        switch(req) {
            case 1: {
                p3.j_2.e(value, "it");
                EntryActions.closeMenu(this.store, this.item);
                // closeMenu runs first, so callback runs with the menu already closed.
                this.callback.invoke(value);
                break;
            }
            default: {
                p3.j_2.e(value, "it");
                EntryActions.closeMenu(this.store, this.item);
                this.callback.invoke(value);
            }
        }
        return Z2.o_2.a;
    }
}
