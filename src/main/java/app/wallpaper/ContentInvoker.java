/*
 * Adapts a stored set of app-menu arguments to a (Composer, Integer) call: invoke casts the
 * composer and forwards every captured value to AppMenus.AppActionMenu. Both mode branches make
 * the same call, so the mode does not change the result. The flags passed on are computed from the
 * constant 1 rather than from any stored mask.
 */
package app.wallpaper;

import java.util.ArrayList;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.launcher.AppEntry;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import functions.SuspendFunction2;

public final class ContentInvoker implements SuspendFunction2 {
    /**
     * Selects a branch in invoke; both branches forward the same arguments.
     */
    public final int mode;

    /**
     * The app whose menu is shown; it is passed through unchanged, as are all the fields below.
     */
    public final AppEntry entry;

    public final Rect color;

    public final boolean expanded;

    /**
     * Stored as the same list instance the caller passed; no copy is made here.
     */
    public final ArrayList items;

    public final Function1 onOpen;

    public final Function1 onInfo;

    public final Function1 onMove;

    public final Function1 onHide;

    public final Function1 onRename;

    public final Function1 onUninstall;

    public final Function1 onFavorite;

    /**
     * Two-argument callbacks; the other callbacks take one argument, except onDismiss, which takes
     * none.
     */
    public final Function2 onReorder;

    public final Function2 onSwap;

    public final Function1 onSettings;

    public final Function2 onDrop;

    public final Function1 onFocus;

    public final Function0 onDismiss;

    public ContentInvoker(AppEntry entry, Rect color, boolean expanded, ArrayList items, Function1 onOpen, Function1 onInfo, Function1 onMove, Function1 onHide, Function1 onRename, Function1 onUninstall, Function1 onFavorite, Function2 onReorder, Function2 onSwap, Function1 onSettings, Function2 onDrop, Function1 onFocus, Function0 onDismiss, int changed, int mode) {
        this.mode = mode;
        this.entry = entry;
        this.color = color;
        this.expanded = expanded;
        this.items = items;
        this.onOpen = onOpen;
        this.onInfo = onInfo;
        this.onMove = onMove;
        this.onHide = onHide;
        this.onRename = onRename;
        this.onUninstall = onUninstall;
        this.onFavorite = onFavorite;
        this.onReorder = onReorder;
        this.onSwap = onSwap;
        this.onSettings = onSettings;
        this.onDrop = onDrop;
        this.onFocus = onFocus;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int mode = this.mode;
        Composer composer = (Composer) composerObject;
        switch (mode) {
            case 0: {
                ((Integer) flags).getClass();
                // Only the lowest bit is set going in, whatever flags the caller passed.
                int updated = ComposeHelpers.updateChangedFlags(1);
                AppMenus.AppActionMenu(this.entry, this.color, this.expanded, this.items, this.onOpen, this.onInfo, this.onMove, this.onHide, this.onRename, this.onUninstall, this.onFavorite, this.onReorder, this.onSwap, this.onSettings, this.onDrop, this.onFocus, this.onDismiss, composer, updated);
                break;
            }
            default: {
                ((Integer) flags).getClass();
                int updated2 = ComposeHelpers.updateChangedFlags(1);
                AppMenus.AppActionMenu(this.entry, this.color, this.expanded, this.items, this.onOpen, this.onInfo, this.onMove, this.onHide, this.onRename, this.onUninstall, this.onFavorite, this.onReorder, this.onSwap, this.onSettings, this.onDrop, this.onFocus, this.onDismiss, composer, updated2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
