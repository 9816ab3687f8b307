/*
 * Callback with three roles, fixed by the constructor used. Variant 0 supplies semantics for a
 * clickable element, variant 1 draws a folder or clipped content, and variant 2 (the switch
 * default) appends a video to an ExoPlayer playlist. target and extra hold different types per
 * variant and are cast back in invoke, so each variant must be built with its own constructor.
 * flag means enabled in the first two variants and is passed to PosterStore.createMediaItem in the
 * third.
 */
package app.film;

import androidx.media3.exoplayer.ExoPlayer;
import android.os.Build;

import app.aerial.ComposeLocalState;
import app.aerial.Flow;
import androidx.compose.runtime.MutableState;
import app.aerial.ScopeBlock;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import kotlin.Unit;
import app.debug.DebugLog;
import app.emoji.EmojiProcessor;
import app.focus.HomeSettingsComposablesKt;
import app.folders.FolderLayout;
import app.functions.Function1;
import app.canvas.CanvasScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.AccessibilityAction;
import app.semantics.BackCallbackBase;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsSetters;
import app.wallpaper2.AerialEnvironment;
import app.wallpaper2.PosterStore;
import app.wallpaper2.VideoSource;

public final class FilmLambda implements Function1 {
    public final int variant;
    public final Object target;
    public final boolean flag;
    public final Object extra;

    public FilmLambda(String label, boolean enabled, MutableState mutableState) {
        this.variant = 0;
        this.target = label;
        this.flag = enabled;
        this.extra = mutableState;
    }

    public FilmLambda(ExoPlayer p, AerialEnvironment env, boolean flipH) {
        this.variant = 2;
        this.target = p;
        this.extra = env;
        this.flag = flipH;
    }

    public FilmLambda(boolean enabled, FolderLayout folderLayout, MutableState mutableState) {
        this.variant = 1;
        this.flag = enabled;
        this.target = folderLayout;
        this.extra = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object extra = this.extra;
        Object target = this.target;
        switch (variant) {
            case 0:
                String label = (String) target;
                MutableState mutableState = (MutableState) extra;
                SemanticsPropertyReceiver bokehDot = (SemanticsPropertyReceiver) arg;
                SemanticsSetters.setRole(bokehDot, 0);
                if (label != null) {
                    SemanticsSetters.setLabel(bokehDot, label);
                }
                if (!flag) {
                    bokehDot.set(BackCallbackBase.DISABLED, unit);
                }
                // The click action is a ValueGetter of variant 0, which plays the select sound,
                // runs the Function0 held in the state and returns true.
                ValueGetter valueGetter = new ValueGetter(mutableState, 0);
                bokehDot.set(SemanticsProperties.ON_CLICK, new AccessibilityAction(null, valueGetter));
                return unit;
            case 1:
                FolderLayout folderLayout = (FolderLayout) target;
                State valueHolder = (MutableState) extra;
                ContentDrawScope drawScope = (ContentDrawScope) arg;
                // The folder path needs both the flag and API level 24 or higher; otherwise
                // content is drawn directly, and clipped only when the state holds true.
                if (flag && Build.VERSION.SDK_INT >= 24) {
                    ScopeBlock scopeBlock = new ScopeBlock(11, drawScope);
                    long size = CanvasScope.sizeOf(drawScope.getDrawContext());
                    // Packs the float width and height into an integer size.
                    int width = (int) Float.intBitsToFloat((int) (size >> 32));
                    // Both dimensions are truncated, not rounded, and packed with width in the
                    // high 32 bits: a 100.7 by 50.2 canvas becomes (100 << 32) | 50.
                    long intSize = (int) Float.intBitsToFloat((int) (size & 4294967295L)) & 4294967295L | (long) width << 32;
                    folderLayout.draw(drawScope, intSize, scopeBlock);
                    EmojiProcessor.renderFolder(drawScope, folderLayout);
                } else if ((Boolean) valueHolder.getValue()) {
                    DrawContext drawContext = drawScope.getDrawContext();
                    // The clip bottom is the canvas height minus bottomPadding in pixels, which
                    // hides a strip along the bottom edge.
                    float clipBottom = Float.intBitsToFloat((int) (CanvasScope.sizeOf(drawContext) & 4294967295L)) - CanvasScope.toPx(drawScope, HomeSettingsComposablesKt.bottomPadding);
                    float width = Float.intBitsToFloat((int) (CanvasScope.sizeOf(drawContext) >> 32));
                    DrawContext composeLocalState = drawContext;
                    long previousSize = CanvasScope.sizeOf(composeLocalState);
                    composeLocalState.getCanvas().save();
                    try {
                        CanvasScope.clipRect(composeLocalState, 0.0f, 0.0f, width, clipBottom, 1);
                        drawScope.drawContent();
                    } finally {
                        // Restoring in finally keeps the canvas save balanced and the stored size
                        // intact if drawContent throws.
                        DebugLog.restore(composeLocalState, previousSize);
                    }
                } else {
                    drawScope.drawContent();
                }
                return unit;
            default:
                ExoPlayer sessionManager = (ExoPlayer) target;
                AerialEnvironment environment = (AerialEnvironment) extra;
                VideoSource film = (VideoSource) arg;
                // The count is read before adding, so the new item lands at the end. After the
                // add, count minus 1 is that same index: with 3 items, both are 3.
                int index = sessionManager.getMediaItemCount();
                sessionManager.addMediaItem(index, PosterStore.createMediaItem(film, environment, flag));
                sessionManager.seekTo(sessionManager.getMediaItemCount() - 1, 0L);
                // 1 is Player.STATE_IDLE in Media3, so play() is called only on an idle player; a
                // player in any other state is left as is, with the new item queued.
                if (sessionManager.getPlaybackState() == 1) {
                    sessionManager.play();
                }
                return unit;
        }
    }
}
