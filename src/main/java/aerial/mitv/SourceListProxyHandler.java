/*
 * Lets a java.lang.reflect.Proxy stand in for a listener and pass its callback to a
 * ServiceConnector. onServiceAvailable returns at once and leaves the owner's work to run on the
 * main looper.
 */
package aerial.mitv;

import android.os.Handler;

import app.video.ActionRunnable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * InvocationHandler for a dynamic listener proxy. Object methods are answered by identity;
 * onServiceAvailable posts the owner's follow-up work to the main thread.
 */
public final class SourceListProxyHandler implements InvocationHandler {
        public final ServiceConnector owner;

    public SourceListProxyHandler(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            if (name == null) {
                return null;
            }
            Object none = null;
            switch (name) {
                case "toString": return "AerialHisenseSources";
                // True only when the argument is the same proxy instance; with no argument it
                // compares against null, giving false.
                case "equals": return proxy == (args != null && args.length != 0 ? args[0] : none);
                case "onServiceAvailable": {
                    ServiceConnector owner = this.owner;
                    Handler mainHandler = owner.mainHandler;
                    mainHandler.post(new ActionRunnable(2, owner));
                    return null;
                }
                case "hashCode": return Integer.valueOf(System.identityHashCode(proxy));
                // Any other method returns null, which suits only void or reference return types,
                // since a proxy that returns null for a primitive return type throws.
                default: return null;
            }
        }
}
