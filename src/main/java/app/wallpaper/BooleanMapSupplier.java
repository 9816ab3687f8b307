/*
 * Wraps a stored action and, by the type chosen at construction, returns one minus its numeric
 * result (type 0), runs it and returns Z2.o_2.a (type 1), runs it only when
 * KidsRestrictions.getAllowed() is not empty (type 2), or returns its result cast to Boolean (any
 * other type).
 */
package app.wallpaper;

import app.restriction.KidsRestrictions;
import kotlin.jvm.functions.Function0;

public final class BooleanMapSupplier implements o3.a_2 {

    public final int type;
    public final o3.a_2 action;

    public BooleanMapSupplier(o3.a_2 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object b() {
        switch (this.type) {
            case 0:
                // For example, an action result of 0.3 gives 0.7.
                return 1.0F - ((Number) this.action.invoke()).floatValue();
            case 1:
                this.action.invoke();
                return Z2.o_2.a;
            case 2:
                if (!KidsRestrictions.getAllowed().isEmpty()) {
                    this.action.invoke();
                }

                return Z2.o_2.a;
            default:
                Boolean b = (Boolean) this.action.invoke();
                return b;
        }
    }
}
