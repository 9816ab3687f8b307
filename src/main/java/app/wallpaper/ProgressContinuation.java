package app.wallpaper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.animation.core.Animatable;

public final class ProgressContinuation extends ContinuationImpl {
    public Animatable animation;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        // Reports whatever pulseLoop returns: suspended keeps the caller waiting for a later
        // resume, a completed result is passed on.
        return ScreensaverKt.pulseLoop(null, this);
    }

    public ProgressContinuation(Continuation cont) {
        super(cont);
    }
}
