/*
 * Carries the values HomeScreen captured into its box content and hands them to
 * HomeScreenKt.layoutShelf each time Compose invokes the content. The constructor only stores its
 * 41 arguments in final fields, and invoke is the only reader, passing them in the same order as
 * leading arguments, then the wrapped box scope, the composer and the changed flags. Because the
 * fields are final, a capture that changes needs a new HomeContent, so HomeScreen must build one
 * whenever any of these inputs differ.
 */
package app.wallpaper;

import android.content.Context;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Density;
import app.home.AppsViewModel;
import app.home.OverlayState;
import app.restriction.LockState;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The content of HomeScreen's BoxWithConstraints: HomeScreenKt.layoutShelf with the values
 * HomeScreen captured, the box scope (as HomeBoxScope) and the content's flags (layoutShelf does the
 * skipping).
 */
public final class HomeContent implements kotlin.jvm.functions.Function3 {
    /**
     * Every field is read only by invoke and passed positionally, so adding, removing or
     * reordering one means changing layoutShelf's parameter list and the invoke call in the same
     * order.
     */
    public final List appList;
    public final int columns;
    public final int currentRow;
    public final Density density;
    public final boolean reducedMotion;
    public final Animatable shelfScroll;
    public final OverlayState focus;
    public final int focusedIndex;
    public final CoroutineScope scope;
    public final AppsViewModel vm;
    public final String rowApp;
    /**
     * Primitive flags such as this, isIdle and useAerialVideo are copied at construction, so
     * layoutShelf sees the value from when this instance was built, not a live one.
     */
    public final boolean showAmbient;
    public final Animatable ambientProgress;
    public final Context ctx;
    public final PlayerHolder2 filmState;
    public final PlayerHolder liveWallpaperState;
    public final boolean isIdle;
    /**
     * The MutableState, State and Animatable fields are references to HomeScreen's own holders, so
     * anything layoutShelf writes through them is seen by HomeScreen too.
     */
    public final MutableState latestRowApp;
    public final Function1 onOpen;
    public final Function2 onLaunch;
    public final Function1 onAppInfo;
    public final Function1 onUninstall;
    public final LockState restriction;
    public final Function0 onStartScreensaver;
    public final AerialArtSource aerialArtSource;
    public final MutableState shelfRaised;
    public final State filmStopped;
    public final Animatable staticEmphasis;
    public final Animatable filmVisibility;
    public final Animatable wallpaperFilmFade;
    public final MutableState aerialFrame;
    public final Animatable chromeEmphasis;
    public final boolean useAerialVideo;
    public final State currentTime;
    public final HashMap focusRequesters;
    public final MutableState homeAppKey;
    public final MutableState shelfScrollPage;
    public final MutableState shelfMenuOpen;
    public final MutableState shelfFocusTarget;
    public final MutableState shelfFocusedIndex;
    public final FocusRequester pillFocusRequester;

    /**
     * Arguments are stored unchecked; a null is kept and reaches layoutShelf as null.
     */
    public HomeContent(List appList,
            int columns,
            int currentRow,
            Density density,
            boolean reducedMotion,
            Animatable shelfScroll,
            OverlayState focus,
            int focusedIndex,
            CoroutineScope scope,
            AppsViewModel vm,
            String rowApp,
            boolean showAmbient,
            Animatable ambientProgress,
            Context ctx,
            PlayerHolder2 filmState,
            PlayerHolder liveWallpaperState,
            boolean isIdle,
            MutableState latestRowApp,
            Function1 onOpen,
            Function2 onLaunch,
            Function1 onAppInfo,
            Function1 onUninstall,
            LockState restriction,
            Function0 onStartScreensaver,
            AerialArtSource aerialArtSource,
            MutableState shelfRaised,
            State filmStopped,
            Animatable staticEmphasis,
            Animatable filmVisibility,
            Animatable wallpaperFilmFade,
            MutableState aerialFrame,
            Animatable chromeEmphasis,
            boolean useAerialVideo,
            State currentTime,
            HashMap focusRequesters,
            MutableState homeAppKey,
            MutableState shelfScrollPage,
            MutableState shelfMenuOpen,
            MutableState shelfFocusTarget,
            MutableState shelfFocusedIndex,
            FocusRequester pillFocusRequester) {
        this.appList = appList;
        this.columns = columns;
        this.currentRow = currentRow;
        this.density = density;
        this.reducedMotion = reducedMotion;
        this.shelfScroll = shelfScroll;
        this.focus = focus;
        this.focusedIndex = focusedIndex;
        this.scope = scope;
        this.vm = vm;
        this.rowApp = rowApp;
        this.showAmbient = showAmbient;
        this.ambientProgress = ambientProgress;
        this.ctx = ctx;
        this.filmState = filmState;
        this.liveWallpaperState = liveWallpaperState;
        this.isIdle = isIdle;
        this.latestRowApp = latestRowApp;
        this.onOpen = onOpen;
        this.onLaunch = onLaunch;
        this.onAppInfo = onAppInfo;
        this.onUninstall = onUninstall;
        this.restriction = restriction;
        this.onStartScreensaver = onStartScreensaver;
        this.aerialArtSource = aerialArtSource;
        this.shelfRaised = shelfRaised;
        this.filmStopped = filmStopped;
        this.staticEmphasis = staticEmphasis;
        this.filmVisibility = filmVisibility;
        this.wallpaperFilmFade = wallpaperFilmFade;
        this.aerialFrame = aerialFrame;
        this.chromeEmphasis = chromeEmphasis;
        this.useAerialVideo = useAerialVideo;
        this.currentTime = currentTime;
        this.focusRequesters = focusRequesters;
        this.homeAppKey = homeAppKey;
        this.shelfScrollPage = shelfScrollPage;
        this.shelfMenuOpen = shelfMenuOpen;
        this.shelfFocusTarget = shelfFocusTarget;
        this.shelfFocusedIndex = shelfFocusedIndex;
        this.pillFocusRequester = pillFocusRequester;
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        HomeScreenKt.layoutShelf(this.appList, this.columns, this.currentRow, this.density, this.reducedMotion, this.shelfScroll, this.focus, this.focusedIndex, this.scope, this.vm, this.rowApp, this.showAmbient, this.ambientProgress, this.ctx, this.filmState, this.liveWallpaperState, this.isIdle, this.latestRowApp, this.onOpen, this.onLaunch, this.onAppInfo, this.onUninstall, this.restriction, this.onStartScreensaver, this.aerialArtSource, this.shelfRaised, this.filmStopped, this.staticEmphasis, this.filmVisibility, this.wallpaperFilmFade, this.aerialFrame, this.chromeEmphasis, this.useAerialVideo, this.currentTime, this.focusRequesters, this.homeAppKey, this.shelfScrollPage, this.shelfMenuOpen, this.shelfFocusTarget, this.shelfFocusedIndex, this.pillFocusRequester,
                new HomeBoxScope((BoxWithConstraintsScope) boxScope), (Composer) composer, ((Integer) changed).intValue());
        // Function3 must return a value, and the content's result is not used, so Unit stands for
        // no result.
        return Unit.INSTANCE;
    }
}
