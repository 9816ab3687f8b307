package app.wallpaper;

import app.aerial.CounterState;
import runtime.DisposableEffectScope;
import app.aerial.MutableState;
import runtime.TrackedState;
import java.util.HashSet;
import functions.Action;
import functions.Function1;
import lang.Intrinsics;
import media.AudioSessionManager;
import media.Player;

/**
 * The effect body registers a new PlayerEventListener on the player and returns a disposable that
 * holds that same listener.
 */
public final class DisposableEffectHandler implements Function1 {

    public final Player player;

    public final HashSet ids;

    public final MutableState state;

    public final TrackedState trackedState;

    public final CounterState counter;

    public final Action callback;

    public final boolean enabled;

    public DisposableEffectHandler(Player player, HashSet ids, MutableState state, TrackedState trackedState, CounterState counter, Action callback, boolean enabled) {
        this.player = player;
        this.ids = ids;
        this.state = state;
        this.trackedState = trackedState;
        this.counter = counter;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope disposableEffect = (DisposableEffectScope) obj;
        Intrinsics.checkNotNullParameter(disposableEffect, "$this$DisposableEffect");
        Player player = this.player;
        PlayerEventListener playerEventListener = new PlayerEventListener(player, this.ids, this.state, this.trackedState, this.counter, this.callback);
        ((AudioSessionManager) player).listeners.add(playerEventListener);
        // The disposable receives the exact listener instance added above, together with the
        // enabled flag.
        return new VideoWallpaperDisposable(player, playerEventListener, this.enabled);
    }
}
