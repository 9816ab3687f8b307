/*
 * Action that returns the view model's sortOrder state to Idle and then runs a follow-up action;
 * every kind value takes the same path.
 */
package app.wallpaper;

import app.home.AppsViewModel;
import app.home.Idle;
import kotlin.Unit;
import functions.Action;
import kotlin.jvm.functions.Function0;

public final class QualityResetAction implements Action {
    /**
     * Chooses the switch branch; 0, 1 and any other value all run the same steps.
     */
    public final int kind;
    public final AppsViewModel viewModel;
    public final Function0 next;

    public QualityResetAction(AppsViewModel appsViewModel, Function0 action, int kind) {
        this.kind = kind;
        this.viewModel = appsViewModel;
        this.next = action;
    }

    // Every variant closes the current dialog and then runs the follow-up action.
    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Idle idle = Idle.INSTANCE;
                AppsViewModel appsViewModel = this.viewModel;
                // Idle is written before next runs, so the follow-up already sees the reset state.
                appsViewModel.sortOrder.setValue(idle);
                this.next.invoke();
                return Unit.INSTANCE;
            case 1:
                Idle idle2 = Idle.INSTANCE;
                AppsViewModel appsViewModel2 = this.viewModel;
                appsViewModel2.sortOrder.setValue(idle2);
                this.next.invoke();
                return Unit.INSTANCE;
            default:
                Idle idle3 = Idle.INSTANCE;
                AppsViewModel appsViewModel3 = this.viewModel;
                appsViewModel3.sortOrder.setValue(idle3);
                this.next.invoke();
                return Unit.INSTANCE;
        }
    }
}
