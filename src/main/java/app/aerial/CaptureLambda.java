/*
 * Runs one of thirty one-argument bodies from a single invoke, chosen by mode, with state, extra
 * and the argument each cast to the types that body expects. The bodies dispatch events, record a
 * shutdown failure under a lock, render a text cache entry into a padded bitmap, register a
 * battery receiver, draw tiles and outlines, place layouts, scroll and snap, and add items to
 * collections. Several bodies that add to a collection return a CleanupAction built from the same
 * objects. Geometry travels as longs packing two 32-bit halves, the high half for x or width and
 * the low half for y or height.
 */
package app.aerial;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.tv.TvView;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

// Several one-argument lambdas merged into one class; mode picks the body, state and extra are the captured values.
public final class CaptureLambda implements o3.Function1 {
    /**
     * Selects the switch case in invoke; it is final, so one instance runs the same body on every
     * call.
     */
    public final int mode;
    /**
     * First captured value, cast per mode, such as a Dispatcher in mode 0 or a StateBox in mode 1.
     */
    public final Object state;
    /**
     * Second captured value, cast per mode; modes 0 and 1 accept null here.
     */
    public final Object extra;

    /**
     * Arguments come as state, mode, extra, unlike the field order, so the mode goes in the
     * middle.
     */
    public CaptureLambda(Object state, int mode, Object extra) {
        this.mode = mode;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        // Any mode outside 0 to 28, including negative ones, falls through to the default focus
        // body rather than failing.
        switch (this.mode) {
            case 0:
                {
                    Dispatcher dispatcher = (Dispatcher) this.state;
                    i.Callback callback = (i.Callback) this.extra;
                    // The dispatcher sees the value before the optional callback does.
                    dispatcher.dispatch(value);
                    if (callback != null) {
                        callback.invoke(value);
                    }
                    return Z2.Unit.INSTANCE;
                }
            case 1:
                {
                    StateBox box = (StateBox) this.state;
                    Throwable cause = (Throwable) this.extra;
                    Throwable error = (Throwable) value;
                    // Holding box.lock makes the failure write and the state change a single step
                    // for anything else that takes the lock.
                    synchronized (box.lock) {
                        // The error is attached to cause as suppressed only when both exist and
                        // the error is not a cancellation, so a plain cancellation leaves cause
                        // unchanged.
                        if (cause != null && error != null && !(error instanceof CancellationException)) {
                            P.ThrowableUtils.addSuppressed(cause, error);
                        }
                        // failure is overwritten with cause even when cause is null.
                        box.failure = cause;
                        C3.MutableStateFlowImpl flow = box.state;
                        // compareAndSet from null means only an unset state becomes ShutDown; a
                        // state already set is left as it is.
                        flow.compareAndSet(null, ShutDown.ShutDown);
                    }
                    return Z2.Unit.INSTANCE;
                }
            case 2:
                {
                    G2.FilmFrameReader reader = (G2.FilmFrameReader) this.state;
                    String key = (String) this.extra;
                    G2.MetadataRetrieverHolder holder = (G2.MetadataRetrieverHolder) value;
                    return reader.retrieverFor(holder, key);
                }
            case 3:
                {
                    o3.Function0 entryProvider = (o3.Function0) this.state;
                    o3.Function0 contentProvider = (o3.Function0) this.extra;
                    Q.DrawScope scope = (Q.DrawScope) value;
                    // The entry is fetched on every invoke, so each draw uses the provider's
                    // current entry; a null entry gives a draw with no bitmap.
                    app.text.convert.CacheEntry entry = (app.text.convert.CacheEntry) entryProvider.invoke();
                    T.LayoutInfo info;
                    app.text.convert.EntryPart part;
                    app.text.convert.TextStyle style;
                    // A null anywhere along entry.input.style leaves info null and padding zero.
                    if (entry != null && (part = entry.input) != null && (style = part.style) != null) {
                        info = style.base.layoutInfo;
                    } else {
                        info = null;
                    }
                    // Extra room around the bitmap so the blurred, offset shadow is not clipped.
                    int padding;
                    if (info != null) {
                        long offset = info.offset;
                        float blurRadius = info.blurRadius;
                        // Padding is the larger absolute shadow offset component plus blur radius,
                        // rounded up, plus 2; offset (3, -5) with blur 4 gives ceil(5 + 4) + 2 =
                        // 11.
                        padding = (int) (float) Math.ceil(Math.max(Math.abs(Float.intBitsToFloat((int) (offset >> 32))),
                                Math.abs(Float.intBitsToFloat((int) (offset & 0xffffffffL)))) + blurRadius) + 2;
                    } else {
                        padding = 0;
                    }
                    int width;
                    if (entry != null) {
                        // entry.size holds integer halves, unlike the float bits in offset; a
                        // width of 100 with padding 11 gives 2 * 11 + 100 = 122.
                        width = padding * 2 + (int) (float) Math.ceil((float) (int) (entry.size >> 32));
                    } else {
                        width = 0;
                    }
                    int height;
                    if (entry != null) {
                        height = padding * 2 + (int) (float) Math.ceil((float) (int) (entry.size & 0xffffffffL));
                    } else {
                        height = 0;
                    }
                    T.BitmapArt bitmap = null;
                    // A zero or negative dimension skips drawing, and bitmap stays null for
                    // CachedBitmapDraw.
                    if (entry != null && width > 0 && height > 0) {
                        bitmap = T.AnimationSpec.createBitmap(width, height, 0, 28);
                        V.DrawContext drawContext = new V.DrawContext();
                        Transform transform = drawContext.transform;
                        V.DrawParams params = drawContext.params;
                        G0.LayoutDirection layoutDirection = scope.params.getLayoutDirection();
                        T.Canvas2 canvas = T.AnimationSpec.canvasFor(bitmap);
                        long widthBits = Float.floatToRawIntBits(width);
                        // Packs the bitmap's width and height as float bits in the high and low
                        // halves.
                        long packedSize = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
                        // The context's density, direction, canvas and size are saved so they can
                        // be put back after the bitmap is drawn.
                        G0.Density savedDensity = params.density;
                        G0.LayoutDirection savedDirection = params.layoutDirection;
                        T.Paint2 savedCanvas = params.canvas;
                        long savedSize = params.size;
                        // Pointing the params at the new bitmap's canvas makes TextRenderer.draw
                        // paint into that bitmap, using the scope's density and layout direction.
                        params.density = scope;
                        params.layoutDirection = layoutDirection;
                        params.canvas = canvas;
                        params.size = packedSize;
                        canvas.save();
                        // Shifting by padding on both axes leaves a padding-wide margin at the
                        // left and top for the shadow, matching the 2 * padding added to each
                        // dimension.
                        float shift = padding;
                        ((TranslateTarget) transform.target).translate(shift, shift);
                        try {
                            app.text.convert.TextRenderer.draw(drawContext, entry);
                        } finally {
                            // The reverse shift runs even if drawing throws, so the translation is
                            // undone.
                            TranslateTarget target = (TranslateTarget) transform.target;
                            float back = -shift;
                            target.translate(back, back);
                        }
                        // Restores the canvas and then the params saved above.
                        canvas.restore();
                        params.density = savedDensity;
                        params.layoutDirection = savedDirection;
                        params.canvas = savedCanvas;
                        params.size = savedSize;
                    }
                    return scope.onDraw(new CachedBitmapDraw(bitmap, contentProvider, padding));
                }
            case 4:
                {
                    MutableDragState batteryState = (MutableDragState) this.state;
                    Context context = (Context) this.extra;
                    EffectScope scope = (EffectScope) value;
                    G2.BatteryReceiver receiver = new G2.BatteryReceiver(batteryState, 0);
                    Object result;
                    try {
                        // registerReceiver returns the current sticky BATTERY_CHANGED intent, if
                        // there is one, which gives an initial reading before any broadcast
                        // arrives.
                        result = context.registerReceiver(receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    } catch (Throwable e) {
                        // A throwing registration becomes a Failure value instead of propagating.
                        result = P.ThrowableUtils.createFailure(e);
                    }
                    // A failure and a null sticky intent both reach applyBatteryIntent as null.
                    G2.BatteryUtils.applyBatteryIntent(batteryState, (Intent) (!(result instanceof Z2.Failure) ? result : null));
                    // The returned CleanupAction carries the context and receiver that were
                    // registered.
                    return new G2.CleanupAction(scope, context, receiver);
                }
            case 5:
                {
                    DragState base = (DragState) this.state;
                    DragState offsetY = (DragState) this.extra;
                    // Only the y half moves: the added value has 0 in its high half and offsetY,
                    // rounded by UiUtils.roundFloat, in its low half.
                    long moved = G0.Offset2.plus(((G0.Offset2) base.getValue()).packed,
                            (long) 0 << 32 | app.tv.settings.UiUtils.roundFloat(((Number) offsetY.getValue()).floatValue()) & 0xffffffffL);
                    return new G0.Offset2(moved);
                }
            case 6:
                {
                    DragState progress = (DragState) this.state;
                    DragState bitmapState = (MutableDragState) this.extra;
                    T.LayerScope layer = (T.LayerScope) value;
                    // The layer is hidden with alpha 0 once progress passes 0.999 or a bitmap
                    // exists; progress 0.5 with no bitmap gives alpha 1.
                    layer.setAlpha(((Number) progress.getValue()).floatValue() > 0.999F
                            || (T.BitmapArt) bitmapState.getValue() != null ? 0.0F : 1.0F);
                    return Z2.Unit.INSTANCE;
                }
            case 7:
                {
                    app.home.SelectionModel model = (app.home.SelectionModel) this.state;
                    DragState textState = (MutableDragState) this.extra;
                    float spacing = G2.LayoutDefaults.spacing;
                    // Any non-null text, even an empty one, clears both the selected item and its
                    // detail.
                    if ((String) textState.getValue() != null) {
                        model.selectedItem.setValue(null);
                        model.selectedDetail.setValue(null);
                    }
                    return Z2.Unit.INSTANCE;
                }
            case 8:
                {
                    app.launcher.AerialTileHolder holder = (app.launcher.AerialTileHolder) this.state;
                    DragState imageState = (DragState) this.extra;
                    V.CanvasScope canvas = (V.CanvasScope) value;
                    // Falls back to the tile's base image while imageState holds null.
                    T.BitmapArt image = (T.BitmapArt) imageState.getValue();
                    // The destination size is the canvas size with each float half rounded to an
                    // int.
                    Drawing.drawImage(canvas, image == null ? holder.tile.base : image, 0L, 0L, 0L,
                            (long) app.tv.settings.UiUtils.roundFloat(Float.intBitsToFloat((int) (canvas.getSize() >> 32))) << 32
                            | app.tv.settings.UiUtils.roundFloat(Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL))) & 0xffffffffL,
                            0.0F, null, 2, 494);
                    app.launcher.AerialTile tile = holder.tile;
                    T.BitmapArt overlay = tile.overlay;
                    if (overlay != null) {
                        S.DefaultArt bounds = tile.bounds;
                        float left = bounds.left;
                        float top = bounds.top;
                        // Overlay bounds are fractions of the canvas: on a 1920 by 1080 canvas,
                        // bounds left 0.25, top 0.5, right 0.75, bottom 1.0 place it at (480, 540)
                        // with size 960 by 540.
                        long overlayOffset = (long) app.tv.settings.UiUtils.roundFloat(Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * left) << 32
                                | app.tv.settings.UiUtils.roundFloat(Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * top) & 0xffffffffL;
                        float widthFraction = bounds.right - bounds.left;
                        int overlayWidth = app.tv.settings.UiUtils.roundFloat(Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * widthFraction);
                        float heightFraction = bounds.bottom - top;
                        Drawing.drawImage(canvas, overlay, 0L, 0L, overlayOffset,
                                (long) overlayWidth << 32
                                | app.tv.settings.UiUtils.roundFloat(Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * heightFraction) & 0xffffffffL,
                                0.0F, null, 2, 486);
                    }
                    return Z2.Unit.INSTANCE;
                }
            case 9:
                {
                    String channel = (String) this.state;
                    SettingsScope settings = (SettingsScope) this.extra;
                    TvView view = (TvView) value;
                    // The tag ties the view to this channel and settings key, so an unchanged pair
                    // is ignored.
                    String tag = channel + "#" + settings.currentKey();
                    // Only a changed tag resets the view and posts the DispatchTask 800 ms later;
                    // repeated invokes with the same pair post nothing new.
                    if (!p3.Intrinsics.areEqual(view.getTag(), tag)) {
                        view.setTag(tag);
                        view.reset();
                        view.postDelayed(new C2.DispatchTask(view, tag, channel, 2), 800L);
                    }
                    return Z2.Unit.INSTANCE;
                }
            case 10:
                {
                    Map receivers = (Map) this.state;
                    I2.FocusKey key = (I2.FocusKey) this.extra;
                    R.FocusScope focusScope = (R.FocusScope) value;
                    // A missing key and a null mapping both fall back to AerialReceiver.DEFAULT.
                    R.AerialReceiver receiver = (R.AerialReceiver) receivers.get(key);
                    focusScope.assign(receiver == null ? R.AerialReceiver.DEFAULT : receiver);
                    return Z2.Unit.INSTANCE;
                }
            case 11:
                {
                    z3.CoroutineScope scope = (z3.CoroutineScope) this.state;
                    n.TargetState target = (n.TargetState) this.extra;
                    R.FocusEvent event = (R.FocusEvent) value;
                    // Only events with isFocused true launch the idle-wait coroutine; the rest are
                    // ignored.
                    if (event.isFocused()) {
                        z3.CoroutineUtils.launch(scope, null, new I2.IdleWaitCoroutine(target, null, 1), 3);
                    }
                    return Z2.Unit.INSTANCE;
                }
            case 12:
                {
                    l.Owner owner = (l.Owner) this.state;
                    l.Listener listener = (l.Listener) this.extra;
                    // The listener is added before active is set to TRUE, and the returned
                    // CleanupAction holds both owner and listener.
                    owner.listeners.add(listener);
                    owner.active.setValue(Boolean.TRUE);
                    return new G2.CleanupAction(owner, 2, listener);
                }
            case 13:
                {
                    z3.CoroutineScope scope = (z3.CoroutineScope) this.state;
                    l.AerialAnimationState animation = (l.AerialAnimationState) this.extra;
                    // The coroutine is launched and the PendingUpdateAction is returned without
                    // waiting for it.
                    z3.CoroutineUtils.launch(scope, null, new l.AnimationStartCoroutine(animation, null), 1);
                    return new F2.PendingUpdateAction(1);
                }
            case 14:
                {
                    l.AerialAnimationState parent = (l.AerialAnimationState) this.state;
                    l.AerialAnimationState child = (l.AerialAnimationState) this.extra;
                    parent.children.add(child);
                    return new G2.CleanupAction(parent, 3, child);
                }
            case 15:
                {
                    l.AerialAnimationState animation = (l.AerialAnimationState) this.state;
                    l.AnimationEntry entry = (l.AnimationEntry) this.extra;
                    // Unlike modes 14 and 16, nothing is added here; only the CleanupAction for
                    // the entry is built.
                    return new G2.CleanupAction(animation, 4, entry);
                }
            case 16:
                {
                    l.AerialAnimationState animation = (l.AerialAnimationState) this.state;
                    l.AnimationHandler handler = (l.AnimationHandler) this.extra;
                    animation.handlers.add(handler);
                    return new G2.CleanupAction(animation, 5, handler);
                }
            case 17:
                {
                    T.Outline outline = (T.Outline) this.state;
                    T.AnimationSpec spec = (T.AnimationSpec) this.extra;
                    l0.ContentScope scope = (l0.ContentScope) value;
                    // Content is drawn first so the outline lands on top of it.
                    scope.drawContent();
                    Drawing.drawOutline(scope, outline, spec, 0.0F, null, 60);
                    return Z2.Unit.INSTANCE;
                }
            case 18:
                {
                    T.ShapeHolder shape = (T.ShapeHolder) this.state;
                    T.AnimationSpec spec = (T.AnimationSpec) this.extra;
                    l0.ContentScope scope = (l0.ContentScope) value;
                    scope.drawContent();
                    // shape.outline is read on each invoke, so a replaced outline appears on the
                    // next draw.
                    Drawing.drawOutline(scope, shape.outline, spec, 0.0F, null, 60);
                    return Z2.Unit.INSTANCE;
                }
            case 19:
                {
                    p.AerialTask task = (p.AerialTask) this.state;
                    p.TaskEntry entry = (p.TaskEntry) this.extra;
                    task.remove(entry);
                    return Z2.Unit.INSTANCE;
                }
            case 20:
                {
                    o.Action action = (o.Action) this.state;
                    o.Request request = (o.Request) this.extra;
                    action.queue.remove(request);
                    return Z2.Unit.INSTANCE;
                }
            case 21:
                {
                    o.DragHandler handler = (o.DragHandler) this.state;
                    o.DraggableNode node = (o.DraggableNode) this.extra;
                    // Scaling by 1.0 leaves the size unchanged; the orientation then picks the low
                    // half for Vertical and the high half otherwise.
                    long scaled = S.Size.times(1.0F, ((o.Constraints) value).packed);
                    o.Orientation orientation = node.orientation;
                    o.Easing easing = o.Easings.DEFAULT;
                    float delta = Float.intBitsToFloat(orientation == o.Orientation.Vertical ? (int) (scaled & 0xffffffffL)
                            : (int) (scaled >> 32));
                    handler.state.scope.scrollBy(delta);
                    return Z2.Unit.INSTANCE;
                }
            case 22:
                {
                    o.DiscreteAerialSnapper snapper = (o.DiscreteAerialSnapper) this.state;
                    o.SnapConfig config = (o.SnapConfig) this.extra;
                    long packed = ((o.Constraints) value).packed;
                    // Horizontal passes component 1 of the size, and any other orientation passes
                    // component 2.
                    snapper.dispatch(1, config.orientation == o.Orientation.Horizontal ? S.Size.component(1, packed)
                            : S.Size.component(2, packed));
                    return Z2.Unit.INSTANCE;
                }
            case 23:
                {
                    o.AnimState animation = (o.AnimState) this.state;
                    o3.Function1 callback = (o3.Function1) this.extra;
                    float pending = animation.pending;
                    // pending is zeroed before the callback, so each amount is handed over once
                    // and anything added during the callback waits for the next run.
                    animation.pending = 0.0F;
                    callback.invoke(pending);
                    return Z2.Unit.INSTANCE;
                }
            case 24:
                {
                    r.Layout layout = (r.Layout) this.state;
                    j0.Placeable placeable = (j0.Placeable) this.extra;
                    j0.Placer placer = (j0.Placer) value;
                    // rtlAware picks placeRelative, which mirrors in right-to-left layouts, over
                    // plain place; both offsets are rounded to pixels through the placer.
                    if (layout.rtlAware) {
                        float offsetX = layout.offsetX;
                        j0.Placer.placeRelative(placer, placeable, Drawing.roundToPx(offsetX, placer),
                                Drawing.roundToPx(layout.offsetY, placer));
                    } else {
                        float offsetX = layout.offsetX;
                        j0.Placer.place(placer, placeable, Drawing.roundToPx(offsetX, placer),
                                Drawing.roundToPx(layout.offsetY, placer));
                    }
                    return Z2.Unit.INSTANCE;
                }
            case 25:
                {
                    r.Measure measure = (r.Measure) this.state;
                    j0.Placeable placeable = (j0.Placeable) this.extra;
                    j0.Placer placer = (j0.Placer) value;
                    // The offset is computed at placement time from the placer, and its int halves
                    // give x from the high half and y from the low half.
                    long offset = ((G0.Offset2) measure.offset.invoke(placer)).packed;
                    if (measure.rtlAware) {
                        j0.Placer.placeRelativeAt(placer, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                    } else {
                        j0.Placer.placeAt(placer, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
                    }
                    return Z2.Unit.INSTANCE;
                }
            case 26:
                {
                    r.Measurement measurement = (r.Measurement) this.state;
                    j0.Placeable placeable = (j0.Placeable) this.extra;
                    j0.Placer placer = (j0.Placer) value;
                    // Same placement rule as mode 24, with the offsets read from a Measurement.
                    if (measurement.rtlAware) {
                        float offsetX = measurement.offsetX;
                        j0.Placer.placeRelative(placer, placeable, Drawing.roundToPx(offsetX, placer),
                                Drawing.roundToPx(measurement.offsetY, placer));
                    } else {
                        float offsetX = measurement.offsetX;
                        j0.Placer.place(placer, placeable, Drawing.roundToPx(offsetX, placer),
                                Drawing.roundToPx(measurement.offsetY, placer));
                    }
                    return Z2.Unit.INSTANCE;
                }
            case 27:
                {
                    u.Flow flow = (u.Flow) this.state;
                    Object key = this.extra;
                    // The key is added now, and the CleanupAction gets the same flow and key.
                    flow.keys.add(key);
                    return new G2.CleanupAction(flow, 8, key);
                }
            case 28:
                {
                    J.Repo repo = (J.Repo) this.state;
                    J.Config2 config = (J.Config2) this.extra;
                    Map map = (Map) value;
                    return new u.Flow(repo, map, config);
                }
            default:
                {
                    Set items = (Set) this.state;
                    o3.Function1 callback = (o3.Function1) this.extra;
                    R.FocusEvent event = (R.FocusEvent) value;
                    // The callback runs only while focus is held and the set has items, so it
                    // never receives an empty set.
                    if (event.hasFocus() && !((Collection) items).isEmpty()) {
                        callback.invoke(items);
                    }
                    return Z2.Unit.INSTANCE;
                }
        }
    }
}
