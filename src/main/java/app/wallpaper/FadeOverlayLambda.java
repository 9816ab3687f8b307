package app.wallpaper;

import app.aerial.ComposeRuntime;
import app.tv.settings.TvUiUtils;
import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;
import drawing.CanvasScope;
import kotlin.jvm.functions.Function0;
import functions.Function1;
import graphics.ArtVersion;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import pager.AerialPager;
import pager.SlotEntry;
import pager.SlotTracker;
import pager.SlotUtils;

/**
 * Single-method callback with two shapes, selected by {@code kind}.
 *
 * <p>(0) A canvas lambda that paints one frame of the art crossfade: the outgoing art at
 * {@code outgoingAlpha}, the incoming art on top of it at {@code incomingAlpha} times that alpha,
 * and a dimming fill at {@code duckAlpha}. (1) A callback taking a pager offset that advances the
 * slot tracker to the current entry, stores the new anchor offset and reports whether an entry
 * was found.
 */
public final class FadeOverlayLambda implements Function1 {
    /**
     * kind picks the branch in invoke: 0 paints a canvas frame, 1 handles a pager offset. The five
     * slots are reused by both kinds, so each constructor's slot order must match the casts in
     * invoke.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public FadeOverlayLambda(Function0 outgoingAlpha, Function0 incomingAlpha, ImageBitmap incoming, ImageBitmap outgoing, Function0 duckAlpha) {
        this.kind = 0;
        this.first = outgoingAlpha;
        this.second = incomingAlpha;
        this.fourth = incoming;
        this.fifth = outgoing;
        // duckAlpha is stored in third, not in argument order, and invoke reads it back from
        // third.
        this.third = duckAlpha;
    }

    public FadeOverlayLambda(SlotTracker slotTracker, ObjectRef lastSetInstalledEntry, FloatRef lastSetAnchor, AerialPager pager, BooleanRef ducking) {
        this.kind = 1;
        this.first = slotTracker;
        this.second = lastSetInstalledEntry;
        this.third = lastSetAnchor;
        this.fourth = pager;
        this.fifth = ducking;
    }

    @Override
    public final Object invoke(Object p) {
        if (this.kind == 1) {
            SlotTracker slotTracker = (SlotTracker) this.first;
            ObjectRef lastSetInstalledEntry = (ObjectRef) this.second;
            FloatRef lastSetAnchor = (FloatRef) this.third;
            AerialPager pager = (AerialPager) this.fourth;
            BooleanRef ducking = (BooleanRef) this.fifth;
            // Kind 1 expects a Float offset; any other argument fails this cast.
            float offset = ((Float) p).floatValue();
            SlotEntry current = SlotTracker.find((Channel) slotTracker.channel);
            if (current != null) {
                slotTracker.attach(current);
                // The sink must already hold an entry, because advance is called on it without a
                // null check.
                SlotEntry cur = (SlotEntry) lastSetInstalledEntry.element;
                SlotEntry next = cur.advance(current);
                lastSetInstalledEntry.element = next;
                lastSetAnchor.element = pager.offsetOf(pager.positionOf(next.anchor));
                // Ducking stays on while the pager offset has not yet reached the new anchor.
                ducking.element = !SlotUtils.isNearZero(lastSetAnchor.element - offset);
            }
            // With no current entry, nothing is attached, and the sink, anchor and ducking keep
            // their values.
            return Boolean.valueOf(current != null);
        }
        Function0 outgoingAlpha = (Function0) this.first;
        Function0 incomingAlpha = (Function0) this.second;
        ImageBitmap incoming = (ImageBitmap) this.fourth;
        ImageBitmap outgoing = (ImageBitmap) this.fifth;
        Function0 duckAlpha = (Function0) this.third;
        CanvasScope $this$Canvas = (CanvasScope) p;
        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
        float duck = ((Number) outgoingAlpha.invoke()).floatValue();
        // Art is skipped below 1% alpha. The dimming fill further down is decided separately.
        if (duck >= 0.01f) {
            // Canvas size rounded to whole pixels, packed as width << 32 | height.
            int width = TvUiUtils.roundFloat(Float.intBitsToFloat((int) ($this$Canvas.packedSize() >> 32)));
            long widthBits = ((long) width) << 32;
            int height = TvUiUtils.roundFloat(Float.intBitsToFloat((int) ($this$Canvas.packedSize() & 4294967295L)));
            // Height is masked so that a negative value cannot sign-extend into the width bits.
            // For example, 1920 by 1080 packs to 0x0000078000000438.
            long fit = (((long) height) & 4294967295L) | widthBits;
            float blend = ((Number) incomingAlpha.invoke()).floatValue();
            if (incoming == null) {
                // No incoming art: dimmed solid fill only.
                ComposeRuntime.drawPlaceholder($this$Canvas, ArtVersion.placeholder, 0L, duck * 0.55f, 118);
            } else if (outgoing != null && blend < 1.0f) {
                ComposeRuntime.drawBitmap($this$Canvas, outgoing, 0L, 0L, 0L, fit, duck, null, 1, 462);
                ComposeRuntime.drawBitmap($this$Canvas, incoming, 0L, 0L, 0L, fit, blend * duck, null, 1, 462);
            } else {
                ComposeRuntime.drawBitmap($this$Canvas, incoming, 0L, 0L, 0L, fit, duck, null, 1, 462);
            }
        }
        // The fill is drawn last so it covers the art. A duckAlpha of 1 gives a fill at 0.45.
        float duck2 = ((Number) duckAlpha.invoke()).floatValue();
        if (duck2 >= 0.01f) {
            ComposeRuntime.drawPlaceholder($this$Canvas, ArtVersion.placeholder, 0L, duck2 * 0.45f, 118);
        }
        return Unit.INSTANCE;
    }
}
