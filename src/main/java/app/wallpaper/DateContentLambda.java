package app.wallpaper;

import j$.time.LocalDateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured values to drawClockAside in constructor order. defaults passes through
 * unchanged, while the flag argument is always the fixed value from A.b_2.D(1), not the incoming
 * Integer.
 */
public final class DateContentLambda implements Function2 {
    public final LocalDateTime dateTime;
    public final M.m_2 modifier;
    public final boolean firstFlag;
    public final Function0 action;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int defaults;

    public DateContentLambda(LocalDateTime localDateTime, M.m_2 modifier, boolean firstFlag, Function0 action, boolean secondFlag, boolean thirdFlag, int changed, int defaults) {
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
        A.v_2 composer = (A.v_2) obj;
        ((Integer) obj2).intValue();
        int x = A.b_2.D(1);
        ClockComponentsKt.drawClockAside(this.dateTime, modifier, firstFlag, action, secondFlag, thirdFlag, composer, x, defaults);
        return Unit.INSTANCE;
    }
}
