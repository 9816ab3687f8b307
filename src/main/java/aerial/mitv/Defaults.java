/*
 * Holds a backlight range that is created on first access and then reused.
 */
package aerial.mitv;

import app.aerial.StateFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Defaults {
    public static final Lazy backlightRange = LazyKt.lazy(new StateFactory(4));
}
