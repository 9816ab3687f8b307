/*
 * Deferred composable: when i receives a Composer, it calls one of five UI functions chosen by
 * variant. These are TvUiUtils.TimePanel, TvUiUtils.SelectionPanel, ActionButtons.ActionButton,
 * EntryRows.EntryRow or, for any other value, StatusViews.StatusView. The untyped target and
 * argument fields are cast to whatever that case needs, and flag is passed to all five.
 */
package app.settings;
import androidx.compose.runtime.Composer;

import app.home.AppsViewModel;
import app.tv.settings.TvUiUtils;

import components.ActionButtons;
import components.EntryRows;
import components.StatusViews;

import java.time.LocalDateTime;

import model.ListEntry;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements o3.e_2 {
    public final int variant;
    /**
     * target and argument must match the variant; for example, variant 3 expects a ListEntry and a
     * Modifier. A mismatch shows up only when i runs, as a ClassCastException.
     */
    public final Object target;
    public final boolean flag;
    public final Object argument;

    /**
     * General constructor: the caller supplies the variant and must supply field types that match
     * it.
     */
    public SectionContent(Object target, boolean flag, Object argument, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    AppsViewModel viewModel = (AppsViewModel) this.target;
                    LocalDateTime time = (LocalDateTime) this.argument;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Panel cases 0 and 1 pass A.b_2.D(1), while cases 2 onward pass A.b_2.D(385).
                    int flags = A.b_2.D(1);
                    TvUiUtils.TimePanel(viewModel, time, flag, composer, flags);
                    break;
                }
            case 1:
                {
                    AppsViewModel viewModel = (AppsViewModel) this.target;
                    Function1 onSelect = (Function1) this.argument;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = A.b_2.D(1);
                    // Argument order differs between calls: here flag comes before onSelect, while
                    // in case 0 it comes after the view model and the time.
                    TvUiUtils.SelectionPanel(viewModel, flag, onSelect, composer, flags);
                    break;
                }
            case 2:
                {
                    Function0 onClick = (Function0) this.target;
                    Modifier modifier = (Modifier) this.argument;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = A.b_2.D(385);
                    ActionButtons.ActionButton(flag, onClick, modifier, composer, flags);
                    break;
                }
            case 3:
                {
                    ListEntry entry = (ListEntry) this.target;
                    Modifier modifier = (Modifier) this.argument;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = A.b_2.D(385);
                    EntryRows.EntryRow(entry, flag, modifier, composer, flags);
                    break;
                }
            default:
                {
                    C3.u_2 flow = (C3.u_2) this.target;
                    Function0 onClick = (Function0) this.argument;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = A.b_2.D(385);
                    // target is cast to C3.u_2 and handed to StatusView as is, alongside flag and
                    // the onClick callback.
                    StatusViews.StatusView(flow, flag, onClick, composer, flags);
                    break;
                }
        }
        return Z2.o_2.a;
    }

    /**
     * Pins variant 0, so target is an AppsViewModel and argument a LocalDateTime, as TimePanel
     * expects.
     */
    public SectionContent(AppsViewModel target, LocalDateTime argument, boolean flag, int changed) {
        this.variant = 0;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    /**
     * Pins variant 2, the ActionButton case, with target as the click callback and argument as the
     * Modifier.
     */
    public SectionContent(boolean flag, Function0 target, Modifier argument, int changed) {
        this.variant = 2;
        this.flag = flag;
        this.target = target;
        this.argument = argument;
    }
}
