/*
 * A no-argument action that passes the id of one AppEntry to a one-argument callback and returns
 * Unit. The chooser builds it with variant 0 as a tile's click handler. Every variant, including
 * the default, makes the same call, so variant does not change the result.
 */
package app.wallpaper;

import app.launcher.AppEntry;
import kotlin.Unit;
import functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final AppEntry entry;

    /**
     * Arguments arrive as callback, entry, then variant, which differs from the field order.
     */
    public StringCallbackAction(Function1 callback, AppEntry entry, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // entry.id is read at press time, not at construction; a null entry throws
                    // NullPointerException here.
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
            case 1:
                {
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
            case 2:
                {
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
            case 3:
                {
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
            case 4:
                {
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
            case 5:
                {
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
            case 6:
                {
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
            case 7:
                {
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
            case 8:
                {
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
            case 9:
                {
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
            default:
                {
                    String id = entry.id;
                    callback.invoke(id);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
