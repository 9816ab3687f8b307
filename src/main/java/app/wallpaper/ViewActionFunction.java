/*
 * A composable two-argument lambda that draws an AppMenus.TitleLabel from the stored label,
 * modifier and icon, taking the composer from its first argument.
 */
package app.wallpaper;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import ui.IconKind;

public final class ViewActionFunction implements Function2 {
    public final int variant;
    public final String label;
    public final Modifier modifier;
    public final IconKind icon;

    public ViewActionFunction(String label, Modifier modifier, IconKind icon, int flags, int variant) {
        this.variant = variant;
        this.label = label;
        this.modifier = modifier;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int variant = this.variant;
        Composer composer = (Composer) o1;
        switch (variant) {
            case 0:
                {
                    // Both branches pass updateChangedFlags(1) as the changed-flags argument; the
                    // second invoke argument is not read.
                    int changed = ComposeHelpers.updateChangedFlags(1);
                    AppMenus.TitleLabel(label, modifier, icon, composer, changed);
                    break;
                }
            default:
                {
                    int changed = ComposeHelpers.updateChangedFlags(1);
                    AppMenus.TitleLabel(label, modifier, icon, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
