package app.wallpaper;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.focus.FocusRequester;
import app.functions.SuspendFunction2;
import kotlin.coroutines.Continuation;

/**
 * AppMenus.AppActionMenu's LaunchedEffect block (keyed on the visibility and the menu screen):
 * while the menu is visible, each screen it shows starts at its top with the focus on its first
 * button (MenuFocus.focusMenu). The continuation argument of the constructor is not used; invoke
 * hands the effect's continuation on to the suspend function.
 */
public final class MenuFocusEffect implements SuspendFunction2 {
    public final boolean visible;
    public final ScrollState scroll;
    public final FocusRequester focus;

    public MenuFocusEffect(boolean visible, ScrollState scroll, FocusRequester focus, Continuation completion) {
        this.visible = visible;
        this.scroll = scroll;
        this.focus = focus;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return MenuFocus.focusMenu(this.visible, this.scroll, this.focus, (Continuation) continuation);
    }
}
