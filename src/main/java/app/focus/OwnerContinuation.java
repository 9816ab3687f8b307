/*
 * Continuation frame for CoroutineTrackingNode.onPointerEvent. On resume it stores the result,
 * sets the sign bit of label and calls onPointerEvent again with itself, so the call can tell it
 * is resuming rather than starting.
 */
package app.focus;

import coroutines.ContinuationBase;

public final class OwnerContinuation extends ContinuationBase {
    public Object result;

    public int label;

    public final CoroutineTrackingNode owner;

    public OwnerContinuation(CoroutineTrackingNode owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPointerEvent(null, null, this);
    }
}
