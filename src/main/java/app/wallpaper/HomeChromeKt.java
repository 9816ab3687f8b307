package app.wallpaper;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import java.time.LocalDateTime;
import kotlin.jvm.functions.Function1;

/** The home screen's chrome: the clock time the home screen shows. */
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
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Lifecycle lifecycle = ((LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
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
}
