/*
 * Answers calls on a dynamic proxy that stands in for a platform CEC listener interface, by method
 * name. Object methods get identity-based results; a device-status-changed event posts CecTask(2)
 * to CecMonitor's handler, so the port check runs there and not on the caller's thread.
 */
package aerial.mitv;

import collections.ListFactory;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class CecListenerHandler implements InvocationHandler {
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Object event = null;
        if (name != null) {
            switch (name) {
                case "toString":
                    return "WhaleyCecSwitch";
                case "equals":
                    // Identity comparison with the first argument; a null or empty argument array
                    // compares against null, giving false.
                    return Boolean.valueOf(proxy == (args != null ? ListFactory.getOrNull(0, args) : null));
                case "onCecCtrlEvent":
                    if (args != null) {
                        Object arg = ListFactory.getOrNull(0, args);
                        if (arg != null) {
                            event = arg.toString();
                        }
                    }
                    if (Intrinsics.areEqual(event, "E_CEC_CTRL_DEVICE_STATUS_CHANGED")) {
                        CecMonitor.handler.getValue().post(new CecTask(2));
                    }
                    return Boolean.FALSE;
                case "hashCode":
                    // Identity hash, consistent with the identity-based equals above.
                    return Integer.valueOf(System.identityHashCode(proxy));
                default:
                    break;
            }
        }
        // Any other listener method gets a neutral default for its return type.
        Class returnType = method.getReturnType();
        if (Intrinsics.areEqual(returnType, boolean.class)) {
            return Boolean.FALSE;
        }
        if (Intrinsics.areEqual(returnType, int.class)) {
            return Integer.valueOf(0);
        }
        return null;
    }
}
