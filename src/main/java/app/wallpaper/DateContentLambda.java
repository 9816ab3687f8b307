/*
 * Holds the arguments of one drawClockAside call and replays them when invoked as a two-argument
 * lambda: the first argument is cast to the Composer, the second to Integer, and the clock is
 * drawn with the stored date, modifier, three flags, action and defaults mask, with the changed
 * flags taken from A.b_2.D(1).
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;

import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class DateContentLambda implements Function2 {
    public final LocalDateTime dateTime;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final Function0 action;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int defaults;

    public DateContentLambda(LocalDateTime localDateTime, Modifier modifier, boolean firstFlag, Function0 action, boolean secondFlag, boolean thirdFlag, int changed, int defaults) {
        this.dateTime = localDateTime;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.action = action;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int x = A.b_2.D(1);
        ClockComponentsKt.drawClockAside(this.dateTime, modifier, firstFlag, action, secondFlag, thirdFlag, composer, x, defaults);
        return Unit.INSTANCE;
    }
}
