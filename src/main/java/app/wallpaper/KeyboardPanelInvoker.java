/*
 * Restart lambda that recomposes TileComponents.Tile with the exact arguments captured from an
 * earlier call. The composer comes from the first argument. The flags passed on are built here and
 * not taken from the caller. Each field maps one-to-one onto a Tile parameter, so their order must
 * follow Tile's signature.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;

import app.launcher.AppEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o3.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

public final class KeyboardPanelInvoker implements Function2 {
    public final AppEntry panelState;
    public final float width;
    public final float height;
    public final FocusRequester style;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onKey;
    public final Function0 onTap;
    public final Function1 onLongPress;
    public final Function1 onRelease;
    public final Modifier modifier;
    public final boolean focused;
    public final boolean active;
    public final boolean pressed;
    /**
     * Passed unchanged as the last argument to Tile. The defaultFlags constructor argument is not
     * stored.
     */
    public final int changedFlags;

    public KeyboardPanelInvoker(AppEntry panelState, float width, float height, FocusRequester style, boolean enabled, boolean visible, Function0 onKey, Function0 onTap, Function1 onLongPress, Function1 onRelease, Modifier modifier, boolean focused, boolean active, boolean pressed, int defaultFlags, int changedFlags) {
        this.panelState = panelState;
        this.width = width;
        this.height = height;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.onKey = onKey;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onRelease = onRelease;
        this.modifier = modifier;
        this.focused = focused;
        this.active = active;
        this.pressed = pressed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first flags argument to Tile is always A.b_2.D(1), whatever the second invoke
        // argument holds; that argument is only cast to Integer.
        int flags = A.b_2.D(1);
        // Tile gets the same composer it is being restarted in, so its output replaces the group
        // being recomposed.
        TileComponents.Tile(this.panelState, this.width, this.height, this.style, this.enabled, this.visible, this.onKey, this.onTap, this.onLongPress, this.onRelease, this.modifier, this.focused, this.active, this.pressed, composer, flags, this.changedFlags);
        return Unit.INSTANCE;
    }

    /** The same restart with the tile's Kotlin callbacks (TileComponents.Tile hands them on as it got them). */
    public KeyboardPanelInvoker(AppEntry panelState, float width, float height, FocusRequester style, boolean enabled, boolean visible, Function0 onKey, Function0 onTap, kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function1 onRelease, Modifier modifier, boolean focused, boolean active, boolean pressed, int defaultFlags, int changedFlags) {
        // Only the two Function1 callbacks are converted; the Function0 callbacks are already the
        // types the main constructor takes.
        this(panelState, width, height, style, enabled, visible, onKey, onTap, asFunction(onLongPress), asFunction(onRelease), modifier, focused, active, pressed, defaultFlags, changedFlags);
    }

    /**
     * Null passes through, an o3.Function1 is cast, and any other Kotlin function is wrapped in a
     * method reference to its invoke.
     */
    private static Function1 asFunction(kotlin.jvm.functions.Function1 block) {
        return block == null || block instanceof Function1 ? (Function1) block : block::invoke;
    }
}
