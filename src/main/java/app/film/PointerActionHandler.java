/*
 * Pointer input block whose variant picks one of four suspending routines, each driven by the
 * payload cast to the type it needs. Variant 0 is a gesture detector that calls a Function0,
 * variant 1 a settings load via ScrollRunner, variant 2 a scoped TvBackgroundJob for a Target, and
 * the default a scoped AppListLoader wired to a ScrollHost. Every path returns the suspension
 * marker when the routine suspends and Unit otherwise.
 */
package app.film;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.aerial.ScopeBlock;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import app.jobs.CoroutineUtils;
import app.ui.render.ComposeLambda;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.jvm.internal.Ref.LongRef;
import app.render.ScopeHelper;
import app.scroll.HostLambda;
import app.scroll.ScrollDispatcher;
import app.scroll.ScrollHost;
import app.scroll.ScrollRunner;
import app.settings.LoadBlock;
import app.settings.SettingsSource;
import app.settings.Target;
import app.settings.TargetBlock;
import app.wallpaper.AppListLoader;
import app.wallpaper.StateChangeHandler;
import app.wallpaper.TvBackgroundJob;
import app.wallpaper.TvViewFactoryLambda;
import app.wallpaper2.StreamRecord;
import app.functions.Action;

public final class PointerActionHandler implements PointerInputEventHandler {
    public final int variant;
    public final Object payload;

    public PointerActionHandler(int variant, Object payload) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object result;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object payload = this.payload;
        switch (variant) {
            case 0:
                // FadeLambda variant 0 ignores its argument and runs the payload. It fills the
                // same callback slot that ConditionalPointerHandler fills with its tap callback.
                Object detectGestures = ScrollDispatcher.detectGestures(pointerInputScope, null, null, new FadeLambda((Function0) payload, 0), continuation, 7);
                if (detectGestures == coroutineSingletons) {
                    return detectGestures;
                }
                return unit;
            case 1:
                result = ScrollRunner.run(pointerInputScope, new LoadBlock((SettingsSource) payload, null), continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            case 2:
                Target target = (Target) payload;
                TargetBlock targetBlock = new TargetBlock(target, null);
                ScopeBlock scopeBlock = new ScopeBlock(19, target);
                result = CoroutineUtils.runScoped(new TvBackgroundJob(pointerInputScope, targetBlock, null, null, scopeBlock, null, 7), continuation);
                // Any non-suspended result is folded into Unit here, so the two checks leave only
                // the marker or Unit to return.
                if (result != coroutineSingletons) {
                    result = unit;
                }
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            default:
                StreamRecord streamRecord = new StreamRecord();
                // randomState starts at the value ScopeHelper.of(scrollHost).get(0L) returns and
                // is handed to StateChangeHandler in a mutable LongRef box.
                LongRef randomState = new LongRef();
                ScrollHost scrollHost = (ScrollHost) payload;
                randomState.element = ScopeHelper.of(scrollHost).get(0L);
                // One StreamRecord instance is shared by ComposeLambda, TvViewFactoryLambda and
                // StateChangeHandler, so all three work on the same record during the loader's
                // run.
                ComposeLambda composeLambda = new ComposeLambda(scrollHost, 5, streamRecord);
                TvViewFactoryLambda viewFactory = new TvViewFactoryLambda(streamRecord, pointerInputScope, scrollHost, 11);
                HostLambda hostA = new HostLambda(scrollHost, 0);
                HostLambda hostB = new HostLambda(scrollHost, 1);
                StateChangeHandler handler = new StateChangeHandler(scrollHost, randomState, streamRecord, 5);
                result = CoroutineUtils.runScoped(new AppListLoader(pointerInputScope, scrollHost, composeLambda, viewFactory, hostA, hostB, handler, null, 1), continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
        }
    }
}
