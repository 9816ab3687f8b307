package app.wallpaper;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import aerial.mitv.NetworkStatus;
import java.time.LocalDateTime;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The home screen's chrome under the names HomeScreenKt uses: the clock time, and the clocks,
 * status pill and veil, which are WidgetContentKt's and ClockComponentsKt's composables (their
 * restart lambdas call them there).
 */
public final class HomeChromeKt {
    private HomeChromeKt() {
    }

    /**
     * The time the home clock shows. It starts at now and is stamped again by ClockReceiver on
     * each minute tick, time or time-zone change and screen-on, for as long as the screen's
     * lifecycle is started (TvViewFactoryLambda 2 registers the receiver with the lifecycle and
     * its cleanup unregisters it).
     */
    public static final MutableState rememberCurrentTime(Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Lifecycle lifecycle = composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner()).getLifecycle();
        Object empty = Composer.Companion.getEmpty();
        Object timeValue = composer.rememberedValue();
        if (timeValue == empty) {
            timeValue = SnapshotStateKt.mutableStateOf(LocalDateTime.now(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(timeValue);
        }
        MutableState time = (MutableState) timeValue;
        boolean changed = composer.changedInstance(lifecycle) | composer.changedInstance(context);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new TvViewFactoryLambda(lifecycle, time, context, 2);
            composer.updateRememberedValue(effect);
        }
        EffectsKt.DisposableEffect(lifecycle, context, (Function1) effect, composer, 0);
        return time;
    }

    /** The small clock (WidgetContentKt.drawClockTime). */
    public static final void Clock(LocalDateTime time, Modifier modifier, Function0 emphasis, boolean idle, Composer composer,
            int changed) {
        WidgetContentKt.drawClockTime(time, modifier, emphasis, idle, composer, changed);
    }

    /** The big clock (ClockComponentsKt.drawClockAside). */
    public static final void BigClock(LocalDateTime time, Modifier modifier, boolean alignEnd, Function0 emphasis, boolean idle,
            boolean overVideo, Composer composer, int changed, int defaults) {
        ClockComponentsKt.drawClockAside(time, modifier, alignEnd, emphasis, idle, overVideo, composer, changed, defaults);
    }

    /** The status pill (WidgetContentKt.drawNetworkButton). */
    public static final void StatusPill(LocalDateTime time, NetworkStatus status, boolean lifted, boolean interactive,
            FocusRequester focusRequester, Function1 onKey, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        WidgetContentKt.drawNetworkButton(time, status, lifted, interactive, focusRequester, onKey, onClick, modifier, composer,
                changed);
    }

    /** The frost veil over the backdrop (WidgetContentKt.drawFrostedPanel). */
    public static final void BackdropVeil(ImageBitmap frost, Function0 frostAlpha, Function0 veilAlpha, Composer composer,
            int changed) {
        WidgetContentKt.drawFrostedPanel(frost, frostAlpha, veilAlpha, composer, changed);
    }

    /** The film overlay (ScreensaverKt.VideoOverlay), the call StateChangeHandler 3 restarts. */
    public static final void VideoOverlay(PlayerHolder2 holder, LocalDateTime time, kotlinx.coroutines.flow.Flow skipEvents,
            Composer composer, int changed) {
        ScreensaverKt.VideoOverlay(holder, time, skipEvents, composer, changed);
    }

    /**
     * How far the frame around the visible rows stands out from the tiles (dp, left/right and
     * top/bottom). No code gives them a value, so the frame hugs the tiles.
     */
    public static final float FrameInsetX = 0.0F;
    public static final float FrameInsetY = 0.0F;

    /** The home's backdrop (WidgetContentKt.drawWidgetBackdrop, the call ComposeSlotContent restarts). */
    public static final void Backdrop(ImageBitmap artwork, ImageBitmap frost, androidx.compose.ui.geometry.Rect frameRect,
            Function0 scroll, float headerPx, Function0 ambientProgress, boolean hasWallpaper, Function0 filmStopped,
            Function0 staticEmphasis, ImageBitmap previousArtwork, ImageBitmap filmFrame, Function0 filmVisibility,
            Function0 wallpaperFilmFade, Function0 lift, String sourceId, boolean waitingForStill, ImageBitmap aerialStill,
            Composer composer, int changed) {
        WidgetContentKt.drawWidgetBackdrop(artwork, frost, frameRect, scroll, headerPx, ambientProgress, hasWallpaper,
                filmStopped, staticEmphasis, previousArtwork, filmFrame, filmVisibility, wallpaperFilmFade, lift, sourceId,
                waitingForStill, aerialStill, composer, changed);
    }
}
