/*
 * Saved state of a suspended PosterStore.playFilm call: a context, a long, the film, its quality
 * and a flag. m records the resumed result, sets label's sign bit and re-enters playFilm with
 * null, false and 0L placeholders, so on resume only these fields carry the call's inputs.
 */
package app.wallpaper2;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefetchContinuation extends g3.c_2 {
    public Context L$0;
    public long J$0;
    public VideoSource L$1;
    public AerialEnvironment L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final PosterStore this$0;

    public PrefetchContinuation(final PosterStore posterStore, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = posterStore;
    }

    @Override
    public final Object m(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.playFilm(null, null, null, false, 0L, this);
    }
}
