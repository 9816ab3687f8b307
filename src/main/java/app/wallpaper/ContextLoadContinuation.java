/*
 * Holds the suspended state of AerialImageLoader.loadWithContext between resumptions; the fields
 * are the saved locals, and label records where execution stopped.
 */
package app.wallpaper;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextLoadContinuation extends ContinuationImpl {

    public Context context;

    public String text;

    public long value;

    public long otherValue;

    public Object result;

    public int label;

    public final AerialImageLoader loader;

    public ContextLoadContinuation(AerialImageLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so loadWithContext reads its saved
        // state instead of its null and zero arguments.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadWithContext(null, 0L, this);
    }
}
