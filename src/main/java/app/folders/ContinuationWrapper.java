/*
 * Resumes AppConstants.loadLabels after a suspension. It stores the resumed value in result, flags
 * label and re-enters loadLabels with itself, and this object carries the suspended call's state.
 */
package app.folders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final AppConstants owner;
    public int label;
    public Object result;

    public ContinuationWrapper(AppConstants home, ContinuationImpl continuation) {
        super(continuation);
        this.owner = home;
    }

    @Override // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object r) {
        result = r;
        // the sign bit marks a resumed call
        label |= Integer.MIN_VALUE;
        return owner.loadLabels(this);
    }
}
