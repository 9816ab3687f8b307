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
        ScreensaverKt.pulseLoop(null, this);
        // Always reports suspended, whatever pulseLoop returns, so the caller keeps waiting for a
        // later resume.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public ProgressContinuation(Continuation cont) {
        super(cont);
    }
}
