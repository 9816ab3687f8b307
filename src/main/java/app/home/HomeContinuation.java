/*
 * Holds the state of a suspended AppsViewModel.loadPackages call. When resumed, m saves the
 * incoming value in result, sets the top bit of label and calls loadPackages again with this same
 * object.
 */
package app.home;
import kotlin.coroutines.Continuation;

public final class HomeContinuation extends g3.c_2 {
    public Object result;
    public int label;
    public final AppsViewModel viewModel;

    public HomeContinuation(AppsViewModel appsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = appsViewModel;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadPackages(this);
    }
}
