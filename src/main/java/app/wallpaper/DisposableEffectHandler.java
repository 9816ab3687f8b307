/*
 * Runs as a DisposableEffect body. It builds a PlayerEventListener over the player and the shared
 * ids, states, counter and callback, and registers it on the player. It then returns a
 * VideoWallpaperDisposable holding the same player and listener plus the enabled flag.
 */
package app.wallpaper;

import androidx.media3.common.Player;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import java.util.HashSet;
import kotlin.jvm.functions.Function0;
import functions.Function1;
import lang.Intrinsics;

public final class DisposableEffectHandler implements Function1 {

    public final Player player;

    public final HashSet ids;

    public final MutableState state;

    public final MutableFloatState trackedState;

    public final MutableIntState counter;

    public final Function0 callback;

    public final boolean enabled;

    public DisposableEffectHandler(Player player, HashSet ids, MutableState state, MutableFloatState trackedState, MutableIntState counter, Function0 callback, boolean enabled) {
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
        // A new listener is made on each invocation, so each effect run has its own instance, and
        // that same instance is handed to the disposable.
        PlayerEventListener playerEventListener = new PlayerEventListener(player, this.ids, this.state, this.trackedState, this.counter, this.callback);
        player.addListener(playerEventListener);
        // enabled is not read here; it is only forwarded to the disposable.
        return new VideoWallpaperDisposable(player, playerEventListener, this.enabled);
    }
}
