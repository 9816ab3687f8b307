/*
 * Holds a target object together with a getter Method and a setter Method, keeping the three as
 * one immutable value.
 */
package aerial.mitv;

import java.lang.reflect.Method;

public final class ReflectiveMethods {
    public final Object instance;
    public final Method getterMethod;
    public final Method setterMethod;

    public ReflectiveMethods(Object instance, Method getterMethod, Method setterMethod) {
        this.instance = instance;
        this.getterMethod = getterMethod;
        this.setterMethod = setterMethod;
    }
}
