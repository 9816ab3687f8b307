/*
 * Reaches the vendor picture manager by reflection and reads a custom backlight level from it.
 * getPictureManager gets the class from managerClass, calls its static getInstance, then
 * getPictureManager with the application context. It stores a non-null result in a volatile field
 * with double-checked locking. Failures are not stored, so later calls try again. getBacklightMode
 * calls getCustomBacklight only when the manager also has getLaserOverLapOrCL0Mode.
 */
package aerial.mitv;

import android.content.Context;

import app.aerial.StateFactory;

import java.lang.reflect.Method;
import java.util.Arrays;
import kotlin.Lazy;
import kotlin.Result.Failure;

/**
 * Reflective access to the vendor picture manager, looked up once and cached.
 */
public final class PictureManagerAccess {

    public static final PictureManagerAccess instance = new PictureManagerAccess();
    /**
     * Resolved on the first getValue call; a null value makes getPictureManager return null.
     */
    public static final Lazy managerClass = P2.c_2.G(new StateFactory(3));

        public static volatile Object pictureManager;


    /**
     * getMethod finds public methods, inherited ones included, on the runtime class; a missing
     * method or any exception gives null instead of throwing.
     */
    public static Method findMethod(Object obj, String name, Class... argTypes) {
            Object result;
            try {
                result = obj.getClass().getMethod(name, Arrays.copyOf(argTypes, argTypes.length));
            } catch (Throwable th) {
                result = P.f_2.t(th);
            }
            return (Method) (result instanceof Failure ? null : result);
        }

    public final Object getPictureManager(Context context) {
            Object manager;
            Object current;
            // Fast path without the lock; the volatile read makes a manager stored by another
            // thread visible.
            Object cached = PictureManagerAccess.pictureManager;
            if (cached != null) {
                return cached;
            }
            synchronized(this) {
                // Read again under the lock, so two threads that both passed the first check do
                // not both create the manager.
                current = PictureManagerAccess.pictureManager;
                if (current == null) {
                    Class cls = (Class) PictureManagerAccess.managerClass.getValue();
                    if (cls == null) {
                        return null;
                    }
                    try {
                        Object methodInvoke = cls.getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                        if (methodInvoke != null) {
                            // Looked up on the runtime class of the object that getInstance
                            // returned.
                            manager = methodInvoke.getClass().getMethod("getPictureManager", Context.class).invoke(methodInvoke, context.getApplicationContext());
                        } else {
                            return null;
                        }
                    } catch (Throwable th) {
                        manager = P.f_2.t(th);
                    }
                    if (manager instanceof Failure) {
                        manager = null;
                    }
                    if (manager == null) {
                        return null;
                    }
                    // Stored only after every step succeeded; a null result or failure leaves the
                    // field null for a later retry.
                    PictureManagerAccess.pictureManager = manager;
                    return manager;
                }
            }
            return current;
        }

    public final Integer getBacklightMode(Context context) {
            Object manager = getPictureManager(context);
            if (manager == null) {
                return null;
            }
            // Used as a gate: a manager without this method gets null even if it has
            // getCustomBacklight.
            if (PictureManagerAccess.findMethod(manager, "getLaserOverLapOrCL0Mode") == null) {
                return null;
            }
            Object result;
            try {
                Method method = PictureManagerAccess.findMethod(manager, "getCustomBacklight");
                Object obj;
                if (method == null) {
                    obj = null;
                } else {
                    obj = method.invoke(manager, new Object[0]);
                }
                // A non-Integer return, null included, counts as no value.
                result = obj instanceof Integer ? (Integer) obj : null;
            } catch (Throwable th) {
                result = P.f_2.t(th);
            }
            if (result instanceof Failure) {
                result = null;
            }
            Integer num = (Integer) result;
            if (num == null) {
                return null;
            }
            // Only values 0..10 are accepted.
            int iIntValue = num.intValue();
            if (iIntValue < 0 || iIntValue >= 11) {
                return null;
            }
            return num;
        }

    /** SettingsDispatcher's name for the one instance. */
    public static final PictureManagerAccess INSTANCE = instance;
}
