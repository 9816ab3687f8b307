/*
 * Saved coroutine state for AerialImageLoader.load: two strings, two longs, the last result, and a
 * label marking the suspension point.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation2 extends ContinuationImpl {

    public String text;

    public String otherText;

    public long value;

    public long otherValue;

    public Object result;

    public int label;

    public final AerialImageLoader loader;

    public LoadContinuation2(AerialImageLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells load that it is resuming, so its null and zero arguments are replaced
        // by the state saved here.
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, null, 0L, this);
    }
}
