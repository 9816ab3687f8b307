/*
 * Restart lambda that recomposes SchedulePanels.SettingsRow with the layout mode, title, click
 * callback, enabled flag and content lambda it captured.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PinPanelBinder implements Function2 {
    public final int layoutMode;
    public final String title;
    public final Function1 onClick;
    public final boolean enabled;
    public final ComposableLambda modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public PinPanelBinder(int layoutMode, String title, Function1 onClick, boolean enabled, ComposableLambda modifier, int changedFlags, int defaultFlags) {
        this.layoutMode = layoutMode;
        this.title = title;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit of changedFlags is forced on before A.b_2.D is applied; for example, 6
        // becomes 7, and 7 stays 7.
        int flags = A.b_2.D(this.changedFlags | 1);
        // defaultFlags is passed through unchanged. The second invoke argument is only cast to
        // Integer and not used.
        SchedulePanels.SettingsRow(this.layoutMode, this.title, this.onClick, this.enabled, this.modifier, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
