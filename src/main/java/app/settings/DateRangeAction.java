/*
 * Re-runs TvUiUtils.HomePane with the arguments captured when it was first called, acting as the
 * two-argument Composer-and-int function used to compose it again. Every field goes straight
 * through except mode, which is OR-ed with 1 and passed through A.b_2.D before becoming HomePane's
 * changed argument, while group goes in unchanged as the last argument.
 */
package app.settings;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import app.home.AppsViewModel;
import app.home.SettingsCategory;
import app.tv.settings.TvUiUtils;
import o3.Function1;
import kotlin.jvm.functions.Function2;

import java.time.LocalDateTime;

public final class DateRangeAction implements Function2 {
    public final AppsViewModel owner;
    public final LocalDateTime date;
    public final boolean enabled;
    public final SettingsCategory style;
    public final boolean highlighted;
    public final Function1 callback;
    public final int mode;
    public final int group;

    public DateRangeAction(AppsViewModel owner, LocalDateTime date, boolean enabled, SettingsCategory style, boolean highlighted, Function1 callback, int mode, int group) {
        this.owner = owner;
        this.date = date;
        this.enabled = enabled;
        this.style = style;
        this.highlighted = highlighted;
        this.callback = callback;
        this.mode = mode;
        this.group = group;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 is forced on before A.b_2.D sees the value; for mode 6 the input to A.b_2.D is 7,
        // and for mode 7 it stays 7.
        int changed = A.b_2.D(mode | 1);
        TvUiUtils.HomePane(this.owner, this.date, this.enabled, this.style, this.highlighted, this.callback, composer, changed, this.group);
        return Unit.INSTANCE;
    }
}
