/*
 * Runs one Function1 callback whose behaviour is chosen by a branch number fixed at construction.
 * Three captured objects are cast to whatever types that branch expects. The branches do separate
 * jobs: releasing a receiver and passing on the selected art, registering a clock receiver or a
 * lifecycle callback and returning its cleanup, and drawing a faded, shifted image. Others react
 * to focus, register a unique key, cancel a scroll animation when the scroll is not consumed, turn
 * tracked pointer motion into a fling velocity, place child lists, or restyle text spans.
 */
package app.wallpaper;

import android.content.Context;
import android.content.IntentFilter;
import android.media.tv.TvView;
import android.view.ViewConfiguration;
import animation.AerialAnimator;
import app.aerial.ComposeRuntime;
import app.aerial.CounterState;
import app.aerial.DisposableEffectScope;
import app.aerial.DrawContext;
import app.aerial.DrawTransform;
import app.aerial.MutableState;
import app.aerial.ValueHolder;
import app.core.AppHelper;
import app.extractor.ExtractorLoader;
import app.focus.Key;
import app.launcher.AppEntry;
import app.tv.settings.TvUiUtils;
import app.wallpaper2.StreamRecord;
import arrays.ListFactory;
import base.HomeKeyStore;
import base.Unit;
import canvas.CanvasScope;
import channels.AnimationChannel;
import collections.KeyMap;
import coroutines.AerialService;
import coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import drawing.DebugLog;
import emoji.EmojiProcessor;
import errors.ErrorLog;
import events.AerialReceiver;
import events.FocusEvent;
import functions.Action;
import functions.Function1;
import functions.SuspendFunction2;
import images.BitmapArt;
import jvm.BooleanRef;
import jvm.Intrinsics;
import layout.Placer;
import nodes.ScrollHelper;
import placement.Child;
import pointer.PointerChange;
import pointer.PointerInputScope;
import pointer.PointerState;
import registry.Config2;
import registry.Registration;
import results.ResultKt;
import scroll.AerialFling;
import scroll.AerialPager;
import scroll.AerialPlayback;
import scroll.Easing;
import scroll.Easings;
import scroll.FlingTracker;
import scroll.PackedVelocity;
import scroll.ScrollState;
import shapes.DefaultArt;
import shapes.Size;
import spans.Span;
import spans.SpanStyle;
import units.Velocity;
import velocity.VelocityAxis;
import velocity.VelocityPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class TvViewFactoryLambda implements Function1 {
    /**
     * Selects the case run by invoke. Values 0 to 12 have their own cases, and any other value
     * runs the span-restyling default.
     */
    public final int branch;
    /**
     * first, second and third are cast in invoke to the types of the selected branch, so objects
     * of other types fail there with a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Branch 6: the input state, the counter and the tune state that are handed to the TvView
     * callback.
     */
    public TvViewFactoryLambda(MutableState first, CounterState second, MutableState third) {
        branch = 6;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Branch 12: the scroller state and the two child lists that are placed in order. Only these
     * three objects are kept.
     */
    public TvViewFactoryLambda(MutableState first, ArrayList second, List third, boolean flag) {
        branch = 12;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Branch 0: the receiver to release, the state holding the callback and the state holding the
     * art. Only these three are kept.
     */
    public TvViewFactoryLambda(PointerInputScope pointerScope, AerialReceiver second, MutableState first,
            MutableState third) {
        branch = 0;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * General form used for the remaining branches. The parameter order is second, first, third,
     * so the value invoke casts as second is passed first.
     */
    public TvViewFactoryLambda(Object second, Object first, Object third, int branch) {
        this.branch = branch;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Branch 10: the fling settings, the scope to cancel, and the playback whose pager consumes
     * the scroll.
     */
    public TvViewFactoryLambda(AerialFling second, ScrollState scrollState, AerialService first,
            AerialPlayback third) {
        branch = 10;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Branch 8: the focus callback, the key it receives, and the state that mirrors focus.
     */
    public TvViewFactoryLambda(Function1 second, Key third, MutableState first) {
        branch = 8;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final Object invoke(Object value) {
        // Replaces a NaN vertical velocity in branch 11.
        float fallbackVelocity = 0.0F;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (this.branch) {
            case 0: {
                AerialReceiver receiver = (AerialReceiver) second;
                ValueHolder callbackState = (MutableState) first;
                ValueHolder artState = (MutableState) third;
                Size size = (Size) value;
                // A failure while unregistering is reported, but the sound and the callback below
                // still run.
                try {
                    AerialReceiver.unregister(receiver);
                } catch (Throwable error) {
                    ResultKt.reportError(error);
                }

                AppHelper.playSelectSound();
                ExtractorLoader loader = Extractors.loader;
                ((Function1) callbackState.getValue()).invoke((DefaultArt) artState.getValue());
                break;
            }
            case 1: {
                String key = (String) second;
                SuspendFunction2 handler = (SuspendFunction2) first;
                AppEntry entry = (AppEntry) third;
                DefaultArt art = (DefaultArt) value;
                // The handler runs only when the captured key is null. Otherwise the call does
                // nothing.
                if (key == null) {
                    handler.invoke(entry, art);
                }
                break;
            }
            case 2: {
                androidx.lifecycle.w_2 lifecycle = (androidx.lifecycle.w_2) second;
                MutableState timeState = (MutableState) first;
                Context context = (Context) third;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                ClockReceiver receiver = new ClockReceiver(timeState, 1);
                // The receiver built on timeState is registered for these four actions: minute
                // ticks, manual time changes, time-zone changes and screen-on.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.TIME_TICK");
                filter.addAction("android.intent.action.TIME_SET");
                filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                filter.addAction("android.intent.action.SCREEN_ON");
                // The same flag instance goes to both the observer and the returned cleanup, so
                // they share one registration flag.
                BooleanRef registered = new BooleanRef();
                ReceiverLifecycleObserver observer = new ReceiverLifecycleObserver(context, receiver,
                        filter, registered, timeState);
                lifecycle.a(observer);
                return new ObserverCleanup(lifecycle, observer, registered, context, receiver);
            }
            case 3: {
                Action alphaSource = (Action) second;
                BitmapArt image = (BitmapArt) first;
                Action progressSource = (Action) third;
                CanvasScope canvas = (CanvasScope) value;
                Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                float alpha = ((Number) alphaSource.invoke()).floatValue();
                // At alpha 0.01 or below nothing is drawn, and the transform is skipped entirely.
                if (alpha > 0.01F) {
                    float progress = ((Number) progressSource.invoke()).floatValue();
                    HomeKeyStore keyStore = HomeKeys.store;
                    // Shift and enlarge the image as the progress grows, then draw it faded.
                    float scale = 0.08F * progress + 1.0F;
                    // Example: progress 0.5 scales the image by 1.04 around the centre and moves
                    // it right by half of toPx(24).
                    float offsetX = canvas.toPx(24) * progress;
                    DrawContext drawContext = canvas.getDrawContext();
                    long previousSize = drawContext.getSize();
                    // The finally block hands previousSize to endTransform, so this save is wound
                    // back even when drawing throws.
                    drawContext.getCanvas().save();
                    try {
                        DrawTransform transform = (DrawTransform) drawContext.transform;
                        transform.translate(offsetX, 0.0F);
                        transform.scale(scale, scale,
                                EmojiProcessor.center(((DrawContext) transform.drawContext).getSize()));
                        // The destination size is the canvas width and height, each rounded to an
                        // int, with the width packed into the high 32 bits and the height into the
                        // low 32.
                        ComposeRuntime.drawImage(canvas, image, 0L, 0L, 0L,
                                (long) TvUiUtils.round(Float.intBitsToFloat((int) (canvas.getSize() >> 32))) << 32
                                | TvUiUtils.round(Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL))) & 0xffffffffL,
                                alpha, null, 1, 462);
                    } finally {
                        DebugLog.endTransform(drawContext, previousSize);
                    }
                }
                break;
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) second;
                MutableState pressedState = (MutableState) first;
                AerialAnimator animator = (AerialAnimator) third;
                float target = (Float) value;
                // The pressed flag is set before the animation coroutine is launched with the
                // animator and the target value.
                pressedState.setValue(Boolean.TRUE);
                CoroutineUtils.launch(scope, null, new ShakeAnimationCoroutine2(animator, target, null, 2), 1);
                break;
            }
            case 5: {
                androidx.lifecycle.w_2 lifecycle = (androidx.lifecycle.w_2) second;
                MutableState resumedState = (MutableState) first;
                CounterState counter = (CounterState) third;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                LifecycleCallback callback = new LifecycleCallback(resumedState, 0, counter);
                lifecycle.a(callback);
                // The returned cleanup holds the same lifecycle and callback that were just added.
                return new CleanupAction(lifecycle, 1, callback);
            }
            case 6: {
                MutableState inputState = (MutableState) first;
                CounterState counter = (CounterState) second;
                MutableState tuneState = (MutableState) third;
                Context context = (Context) value;
                Intrinsics.checkNotNullParameter(context, "context");
                // The view is made non-focusable. Its events go through WallpaperInputCallback,
                // which is built from the three captured values.
                TvView view = new TvView(context);
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                view.setDescendantFocusability(393216);
                view.setCallback(new WallpaperInputCallback(inputState, counter, tuneState));
                return view;
            }
            case 7: {
                PlayerHolder player = (PlayerHolder) second;
                MutableState firstState = (MutableState) first;
                MutableState secondState = (MutableState) third;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                return new PinTask(player, firstState, secondState, 0);
            }
            case 8: {
                Function1 onFocused = (Function1) second;
                Key key = (Key) third;
                MutableState focusedState = (MutableState) first;
                FocusEvent event = (FocusEvent) value;
                Intrinsics.checkNotNullParameter(event, "it");
                // The focus state follows every event, but onFocused fires only when focus is
                // gained.
                focusedState.setValue(event.hasFocus());
                if (event.hasFocus()) {
                    onFocused.invoke(key);
                }
                break;
            }
            case 9: {
                Config2 config = (Config2) second;
                Registration registration = (Registration) third;
                DisposableEffectScope scope = (DisposableEffectScope) value;
                KeyMap keys = config.keys;
                // Registering a key that is already present throws, so each key maps to one
                // registration. A successful put also drops the key from pending.
                if (keys.containsKey(first)) {
                    String message = ("Key " + first + " was used multiple times ").toString();
                    throw new IllegalArgumentException(message);
                }

                config.pending.remove(first);
                keys.put(first, registration);
                // The returned task keeps the config, the key and the registration.
                return new PinTask(config, first, registration, 1);
            }
            case 10: {
                AerialFling fling = (AerialFling) second;
                AerialService scope = (AerialService) first;
                AerialPlayback playback = (AerialPlayback) third;
                float delta = (Float) value;
                float sign;
                // sign is applied both to the request and to the consumed amount, so the two are
                // compared in the same direction.
                if (fling.reversed) {
                    sign = 1.0F;
                } else {
                    sign = -1.0F;
                }

                float scaled = sign * delta;
                AerialPager pager = fling.pager;
                long encoded = pager.encode(pager.scaleDelta(scaled));
                AerialPager targetPager = playback.pager;
                // Example: a delta of 10 with no reversal gives a request of -10. If the target
                // pager steps only -4, consumed is 4, and since 4 < 10 the scope is cancelled.
                float consumed = pager.decode(pager.encode(targetPager.step(targetPager.anchor, encoded, 1))) * sign;
                // Cancel the animation when less scroll was consumed than requested.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed
                            + " < " + delta + ")";
                    CancellationException cancellation = new CancellationException(message);
                    cancellation.initCause(null);
                    scope.cancel(cancellation);
                }
                break;
            }
            case 11: {
                StreamRecord tracker = (StreamRecord) second;
                VelocityAxis yAxis = (VelocityAxis) tracker.yAxis;
                VelocityAxis xAxis = (VelocityAxis) tracker.xAxis;
                PointerInputScope pointerScope = (PointerInputScope) first;
                FlingTracker flingTracker = (FlingTracker) third;
                // The current pointer change is added to the tracker before the velocity is
                // computed.
                ResultKt.consumeChange(tracker, (PointerChange) value, 0L);
                PointerState pointerState = (PointerState) pointerScope;
                // The platform maximum fling velocity, scaled by density, is used as the maximum
                // for both axes. A non-positive value only logs a warning and the calculation
                // still goes ahead.
                float maxVelocity = ViewConfiguration.getMaximumFlingVelocity()
                        * ScrollHelper.resolve(pointerState).metrics.getDensity();
                // Example: a platform maximum of 8000 at density 2 gives 16000 for both axes.
                long maximum = TvUiUtils.packFloats(maxVelocity, maxVelocity);
                if (!(Velocity.getX(maximum) > 0.0F) || !(Velocity.getY(maximum) > 0.0F)) {
                    ErrorLog.warn("maximumVelocity should be a positive value. You specified="
                            + Velocity.toText(maximum));
                }

                // Each axis calculates its own velocity, using its component of the maximum.
                long velocity = TvUiUtils.packFloats(xAxis.calculate(Velocity.getX(maximum)),
                        yAxis.calculate(Velocity.getY(maximum)));
                // Both axes' sample arrays and counts, and the stored position, are cleared after
                // each calculation, so the next gesture starts with no samples.
                VelocityPoint[] xPoints = xAxis.points;
                ListFactory.fill(xPoints, 0, xPoints.length);
                xAxis.count = 0;
                VelocityPoint[] yPoints = yAxis.points;
                ListFactory.fill(yPoints, 0, yPoints.length);
                yAxis.count = 0;
                tracker.position = 0L;
                AnimationChannel channel = flingTracker.channel;
                // With no channel the velocity is computed and dropped. Otherwise each NaN
                // component is sent as 0.
                if (channel != null) {
                    Easing easing = Easings.standard;
                    long packed = TvUiUtils.packFloats(
                            Float.isNaN(Velocity.getX(velocity)) ? 0.0F : Velocity.getX(velocity),
                            !Float.isNaN(Velocity.getY(velocity)) ? Velocity.getY(velocity) : fallbackVelocity);
                    channel.send(new PackedVelocity(packed));
                }
                break;
            }
            case 12: {
                ValueHolder scrollerState = (MutableState) first;
                ArrayList children = (ArrayList) second;
                Placer placer = (Placer) value;
                // measuring is true only while both lists are placed: every child of the ArrayList
                // first, then every child of the third list, each in index order.
                placer.measuring = true;
                int size = children.size();

                for (int index = 0; index < size; index++) {
                    ((Child) children.get(index)).place(placer);
                }

                int extraSize = ((Collection) third).size();

                for (int index = 0; index < extraSize; index++) {
                    ((Child) ((List) third).get(index)).place(placer);
                }

                placer.measuring = false;
                scrollerState.getValue();
                break;
            }
            default: {
                BooleanRef matched = (BooleanRef) second;
                Span reference = (Span) first;
                SpanStyle style = (SpanStyle) third;
                Span span = (Span) value;
                Span result;
                // Swap in the given style for a span style that covers exactly the reference range.
                if (matched.element) {
                    Object content = span.content;
                    int end = span.end;
                    int start = span.start;
                    if (content instanceof SpanStyle && start == reference.start && end == reference.end) {
                        SpanStyle resolved = style == null
                                ? new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65535) : style;
                        result = new Span(resolved, start, end);
                    } else {
                        result = span;
                    }
                } else {
                    result = span;
                }

                // The flag records whether this span equals the reference, so only the span right
                // after a match can be restyled.
                matched.element = reference.equals(span);
                return result;
            }
        }

        // Branches that break instead of returning give Unit.
        return Unit.INSTANCE;
    }
}
