/*
 * Composes WidgetContentKt.WidgetContent for the stored BatteryLevel and timeMs when invoked with
 * a Composer, passing A.b_2.D(1) as the last argument.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class FrameStepAction implements o3.e_2 {

    public final BatteryLevel host;
    public final long timeMs;

    public FrameStepAction(BatteryLevel batteryLevel, long timeMs, int i) {
        this.host = batteryLevel;
        this.timeMs = timeMs;
    }

    @Override
    public final Object i(Object composer, Object obj2) {
        Composer composerState = (Composer) composer;
        int changedResolution = A.b_2.D(1);
        WidgetContentKt.WidgetContent(host, timeMs, composerState, changedResolution);
        return Z2.o_2.a;
    }
}
