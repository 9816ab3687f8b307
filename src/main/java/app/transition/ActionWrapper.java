package app.transition;

import kotlin.jvm.functions.Function1;

/**
 * What app.film.ValueGetter's variant 17 builds around the Function1 its state holds. No code
 * creates a ValueGetter of that variant and nothing reads this wrapper, so only the held action is
 * known; it is kept and nothing else is done with it.
 */
public final class ActionWrapper {
    public final Function1 action;

    public ActionWrapper(Function1 action) {
        this.action = action;
    }
}
